// Stand-in for the AppLog analytics SDK's payload encryptor (a native library there), which no package registry
// here serves: only the members this app calls.
package com.bytedance.applog.encryptor;

import java.util.Arrays;

/**
 * Prepares a request body for upload. No report server exists here to decrypt anything, so this stand-in
 * returns the first {@code length} bytes of the data unchanged.
 */
public final class EncryptorUtil {
    private EncryptorUtil() {
    }

    public static byte[] oOooOęoOooOၑę(int length, byte[] data) {
        if (data == null || length < 0) {
            return null;
        }
        return Arrays.copyOf(data, Math.min(length, data.length));
    }
}
