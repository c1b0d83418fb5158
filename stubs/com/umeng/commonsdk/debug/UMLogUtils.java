// Stand-in for the Umeng analytics SDK's debug-log helper (see com/umeng/commonsdk/UMConfigure): only the members
// this app calls.
package com.umeng.commonsdk.debug;

/** Debug-log text helpers. */
public final class UMLogUtils {
    /** The text a debug message shows for s; this stand-in links nowhere and gives s as it is. */
    public static String makeUrl(String s) {
        return s;
    }
}
