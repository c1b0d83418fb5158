// Stand-in for the Pangle ad SDK's preferences getter (obfuscated name b; the SDK isn't served): only the member called.
package com.bytedance.sdk.openadsdk.ats;

import android.content.Context;
import android.content.SharedPreferences;

public class b {
    /** The preferences file of that name. */
    public static SharedPreferences d(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
