// Stand-in for the SDK handler that this app names shared.CallbackHandler in two roles (the SDK isn't served): it is
// told of sent events, and keeps the download ids waiting to be resumed.
package shared;

import android.content.Context;
import android.util.Log;

import app.concurrent.BaseEvent;

import com.ss.android.socialbase.downloader.h.b;

import java.util.ArrayList;
import java.util.List;

public class CallbackHandler {
    /** Every event reported sent, in order. */
    public final List<BaseEvent> sent = new ArrayList<>();
    /** Download ids waiting to be resumed. */
    public final List<Integer> pendingIds = new ArrayList<>();
    /** Ids of the downloads resumed, in order. */
    public final List<Integer> resumed = new ArrayList<>();

    public void onSent(List<BaseEvent> events) {
        sent.addAll(events);
    }

    public void resumeDownload(Context context, b info, boolean retry, int source) {
        resumed.add(info.h());
        Log.i("CallbackHandler", "resume download " + info.h() + " retry=" + retry + " source=" + source);
    }
}
