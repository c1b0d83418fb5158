package app.util;

import java.lang.reflect.Method;

/** The system property that tells whether the system gives an OAID. */
public final class SysProp {
    static final String KEY = "persist.sys.identifierid.supported";

    /** The property's value, or null when it can't be read. */
    public static String getProperty() {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, KEY, null);
        } catch (Exception e) {
            return null;
        }
    }
}
