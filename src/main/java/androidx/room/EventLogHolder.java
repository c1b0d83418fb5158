package androidx.room;

import android.content.Context;

/** Holder of the event log's host. */
public final class EventLogHolder {
    /** The host whose context locates the event log file. */
    public static final class Host {
        public Context context;
    }
}
