package gdt;

import java.util.Map;

/** Small helpers of the GDT adapters: a debug line with a map, and a string between two marks. */
public final class GdtUtils {
    private GdtUtils() {
    }

    public static void logWithMap(String msg, Map map) {
        android.util.Log.d("GdtUtils", msg + map);
    }

    /** sb, then s, then end: wrap(new StringBuilder("<"), "abc", '>') is "<abc>". */
    public static String wrap(StringBuilder sb, String s, char end) {
        return sb.append(s).append(end).toString();
    }
}
