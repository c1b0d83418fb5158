// Stand-in for the ad SDK's HarmonyOS info helper, which the app names kotlinx.coroutines.Oooou19dOooou948u19d_2 (not
// the coroutines library; the SDK isn't served): the cached values and the calls the app makes. On a device that is not
// HarmonyOS every value is null and pure mode is unavailable.
package kotlinx.coroutines;

public class Oooou19dOooou948u19d_2 {
    /** Cached result of getReleaseType. */
    public static String O000oŠO000o͗Š;
    /** Cached result of getBuildVersion. */
    public static String O00ooťO00ooӂť;
    /** Cached result of getVersion. */
    public static String oOOooşoOOooವş;
    /** Cached result of getApiVersion. */
    public static String oOoOŞoOoO๓Ş;

    /** Calls the named no-argument static method of HarmonyOS's system version class; null when there is none. */
    public static String O0oooŷO0oooـŷ(String method) {
        try {
            Object value = Class.forName("ohos.system.version.SystemVersion").getMethod(method).invoke(null);
            return value == null ? null : value.toString();
        } catch (Throwable t) {
            return null;
        }
    }

    /** Pure mode can be turned on: the device reported a HarmonyOS version. */
    public static boolean o00Ooƨo00Oo٨ƨ() {
        return oOOooşoOOooವş != null && !oOOooşoOOooವş.isEmpty();
    }

    /** The enhanced pure mode can be turned on: as pure mode. */
    public static boolean O0OOoŨO0OOoચŨ() {
        return o00Ooƨo00Oo٨ƨ();
    }

    /** Reports a download event: its code and the ad id (the download library's report, here to the Android log). */
    public static void OOo0ŻOOo0૭Ż(int code, long adId) {
        android.util.Log.i("DownloadEvent", "event " + code + " ad " + adId);
    }
}
