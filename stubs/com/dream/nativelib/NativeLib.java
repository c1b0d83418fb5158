/*
 * Stand-in for the app's native library (libnativelib), which is not among these sources: its b()
 * encodes a device id for the backend. This one encodes it as URL-safe Base64.
 */
package com.dream.nativelib;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class NativeLib {
    private NativeLib() {
    }

    public static String b(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
