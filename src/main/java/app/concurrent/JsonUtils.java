package app.concurrent;

import android.content.Context;

/** JSON helpers bound to a context. */
public final class JsonUtils {
    public final Context context;

    public JsonUtils(Context context) {
        this.context = context;
    }
}
