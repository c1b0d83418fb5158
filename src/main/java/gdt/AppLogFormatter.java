package gdt;

import android.util.SparseArray;

/** Fills an ad-callback event map: the event code under one key and the result type under the other. */
public final class AppLogFormatter {
    private AppLogFormatter() {
    }

    public static void fill(int code, SparseArray map, int codeKey, int valueKey, Class value) {
        map.put(codeKey, code);
        map.put(valueKey, value);
    }
}
