// Stand-in for the ad mediation SDK's GDT adapter log (the SDK is not served): writes to android.util.Log.
package com.bytedance.msdk.adapter.gdt.base.utils;

import android.util.Log;

public class MediationApiLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
