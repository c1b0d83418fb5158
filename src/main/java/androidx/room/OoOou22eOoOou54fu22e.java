package androidx.room;

import android.content.Context;

/** Holder of the event log's host. */
public final class OoOou22eOoOou54fu22e {
    /** The host whose context locates the event log file. */
    public static final class oOooou11aoOooou44eu11a {
        public Context context;
    }
}
