/*
 * Drives DispatchRunnable, whose first constructor argument selects a case and whose other two are
 * that case's target and argument. Each test runs a case directly on the test thread and checks
 * its side effects: case 11 renders an ad view, 12 uploads tracking events, 13 moves a cache into
 * account data, 14 posts a crash report, 15 shows a toast, and 17 and 18 store and remove download
 * models in preferences. The last test checks a limited-parallelism coroutine dispatcher's worker
 * instead. MockWebServer and Robolectric shadows answer the network, account and toast calls.
 */
package adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import ad.callback.AppConfigHolder;
import app.concurrent.AccountCacheHelper;
import app.concurrent.AppLogInstance;
import app.concurrent.BaseEvent;
import app.concurrent.DefaultEvent;
import event.EventReporter;
import gdt.AdViewHolder;
import model.NativeDownloadModel;
import shared.CallbackHandler;
import tracking.DefaultUploader;
import tracking.EventSender;
import tracking.Reporter;
import tracking.TrackEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.OoOO0u18fOoOO0u49eu18f_2;
import kotlinx.coroutines.internal.O0o00u16cO0o00u339u16c_2;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispatchRunnableTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void case11RendersADetachedContainerInvisiblyInTheContentView() {
        // A fully set-up activity supplies the content view that the container is attached to
        // during rendering.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.addView(new View(activity));
        ViewParent[] parent = new ViewParent[1];
        float[] alpha = new float[1];
        // Overrides render to capture where the container sits and how visible it is at the moment
        // of rendering, before the real render runs.
        AdViewHolder holder = new AdViewHolder() {
            @Override
            public void render(ViewGroup c) {
                parent[0] = c.getParent();
                alpha[0] = c.getAlpha();
                super.render(c);
            }
        };
        holder.ad = new View(activity);
        // Expected: render happens while the container is a child of android.R.id.content at alpha
        // 0; afterwards the container is detached, its alpha is back at 1, and the ad view is its
        // only child, in place of the one it started with.
        new DispatchRunnable(11, holder, container).run();
        assertSame(activity.findViewById(android.R.id.content), parent[0]);
        assertEquals(0f, alpha[0], 0f);
        assertNull(container.getParent());
        assertEquals(1f, container.getAlpha(), 0f);
        assertEquals(1, container.getChildCount());
        assertSame(holder.ad, container.getChildAt(0));
    }

    /**
     * Builds an EventSender with an empty config, session s1 and the given handler; its Reporter
     * hands finished lists to callback, whose sent field the tests read.
     */
    private EventSender sender(CallbackHandler callback, Handler handler) {
        Reporter reporter = new Reporter();
        reporter.callback = callback;
        return new EventSender(new EventSender.Config(new JSONObject()), new EventSender.Session("s1"), handler, reporter);
    }

    @Test
    public void case12SendsTheTrackEventsAndReportsTheWholeList() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // One queued default response answers the upload with a 200.
            server.enqueue(new MockResponse());
            CallbackHandler callback = new CallbackHandler();
            EventSender sender = sender(callback, new Handler(Looper.getMainLooper()));
            sender.uploader = new DefaultUploader(new DefaultUploader.Options(server.url("/log").toString()));
            // A nonzero lastFailTime before the send shows that a successful upload resets it to
            // 0.
            sender.lastFailTime = 5;
            // A mixed list: only the TrackEvent is expected in event_v3, yet the callback receives
            // the whole list, DefaultEvent included.
            List<BaseEvent> events = Arrays.asList(new TrackEvent("click", new JSONObject().put("k", 1)), new DefaultEvent());
            new DispatchRunnable(12, sender, events).run();
            JSONObject body = new JSONObject(server.takeRequest().getBody().readUtf8());
            // Session id s1 appears both in the header and in each sent event.
            assertEquals("s1", body.getJSONObject("header").getString("session_id"));
            JSONArray sent = body.getJSONArray("event_v3");
            assertEquals(1, sent.length());
            assertEquals("click", sent.getJSONObject(0).getString("event"));
            assertEquals("s1", sent.getJSONObject(0).getString("session_id"));
            assertEquals(0, sender.lastFailTime);
            assertEquals(events, callback.sent);
        }
    }

    @Test
    public void case12WithoutUploaderCountsAsAFailedSend() {
        Handler handler = new Handler(Looper.getMainLooper());
        EventSender sender = sender(new CallbackHandler(), handler);
        // With no uploader, the send counts as failed: lastFailTime becomes positive and message 8
        // is left queued on the handler.
        new DispatchRunnable(12, sender, Collections.singletonList(new TrackEvent("e", null))).run();
        assertTrue(sender.lastFailTime > 0);
        assertTrue(handler.hasMessages(8));
    }

    @Test
    public void case13WritesTheCacheToTheAccountOnlyWithAnAccountManager() {
        // The shadow AccountManager must know the account before user data can be stored on it.
        Account account = new Account("u", "t");
        AccountManager manager = AccountManager.get(app);
        shadowOf(manager).addAccount(account);
        AccountCacheHelper helper = new AccountCacheHelper(new AppLogInstance());
        helper.cache.put("k", "v");
        // First run, with no accountManager on the helper: nothing is written, and the cache keeps
        // its one entry.
        new DispatchRunnable(13, helper, account).run();
        assertEquals(1, helper.cache.size());
        helper.accountManager = manager;
        // With the manager set, each cached pair becomes user data on the account and the cache is
        // emptied.
        new DispatchRunnable(13, helper, account).run();
        assertEquals("v", manager.getUserData(account, "k"));
        assertTrue(helper.cache.isEmpty());
    }

    @Test
    public void case14PostsTheCrashWithUploadSceneToTheSetAddress() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse());
            // The case takes its base address from the net.baseUrl system property; clearing it in
            // finally keeps the setting from reaching other tests.
            System.setProperty("net.baseUrl", server.url("/").toString());
            JSONObject crash = new JSONObject().put("a", 1);
            try {
                // The target is null because case 14 uses only the JSON argument.
                new DispatchRunnable(14, null, crash).run();
            } finally {
                System.clearProperty("net.baseUrl");
            }
            RecordedRequest request = server.takeRequest();
            assertEquals("/apm/collect/crash", request.getPath());
            // The body arrives gzip-compressed, so it is unzipped before parsing.
            byte[] body = new GZIPInputStream(request.getBody().inputStream()).readAllBytes();
            JSONObject posted = new JSONObject(new String(body, "UTF-8"));
            assertEquals("direct", posted.getString("upload_scene"));
            assertEquals(1, posted.getInt("a"));
            // upload_scene is added to the caller's own JSONObject as well as to the posted body.
            assertEquals("direct", crash.getString("upload_scene"));
        }
    }

    @Test
    public void case15ToastsTheMessageOnlyWithAContext() {
        // A null context yields no toast at all; with the application as context, the message is
        // shown.
        new DispatchRunnable(15, "hi", null).run();
        assertNull(ShadowToast.getLatestToast());
        new DispatchRunnable(15, "hi", app).run();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cases17And18StoreAndRemoveDownloadModels() throws Exception {
        // The reporter reaches its preferences through this shared context, so the context must be
        // set before the case runs.
        AppConfigHolder.context = app;
        NativeDownloadModel model = new NativeDownloadModel();
        model.id = 5;
        model.timeStamp = 1700;
        model.enablePause = true;
        NativeDownloadModel noId = new NativeDownloadModel();
        EventReporter reporter = new EventReporter(1);
        // Case 17 stores only models with an id, so "5" is the single key; timeStamp is stored as
        // mRecentDownloadResumeTime, enablePause true as enable_pause 1, and no pause timestamp is
        // written.
        new DispatchRunnable(17, reporter, Arrays.asList(model, noId)).run();
        SharedPreferences prefs = app.getSharedPreferences("sp_ad_download_event", 0);
        assertEquals(Collections.singleton("5"), prefs.getAll().keySet());
        JSONObject json = new JSONObject(prefs.getString("5", null));
        assertEquals(5, json.getLong("mId"));
        assertEquals(1700, json.getLong("mRecentDownloadResumeTime"));
        assertEquals(1, json.getInt("enable_pause"));
        assertFalse(json.has("download_pause_timestamp"));
        // Case 18 takes a list of id strings and removes those entries, leaving the store empty.
        new DispatchRunnable(18, reporter, Collections.singletonList("5")).run();
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void defaultWorkerRunsQueuedTasksAndYieldsFromThe16thWhenDispatchIsNeeded() {
        List<Runnable> dispatched = new ArrayList<>();
        int[] asked = new int[1];
        // isDispatchNeeded answers false on its first call and true on every later one, and
        // dispatch only records the block so that the test can run it by hand.
        OoOO0u18fOoOO0u49eu18f_2 dispatcher = new OoOO0u18fOoOO0u49eu18f_2() {
            @Override
            public boolean isDispatchNeeded(CoroutineContext context) {
                return asked[0]++ > 0;
            }

            @Override
            public void dispatch(CoroutineContext context, Runnable block) {
                dispatched.add(block);
            }
        };
        // With parallelism 1, all 20 tasks share one worker, and only one block reaches the
        // underlying dispatcher.
        O0o00u16cO0o00u339u16c_2 limited = new O0o00u16cO0o00u339u16c_2(dispatcher, 1);
        List<Integer> ran = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            int n = i;
            limited.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                ran.add(n);
                // Task 0 throws to show that one failing task does not stop the worker from
                // running the rest.
                if (n == 0) {
                    throw new IllegalStateException("task 0");
                }
            });
        }
        List<Throwable> uncaught = new ArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler old = thread.getUncaughtExceptionHandler();
        // The worker reports a task's exception through the current thread's uncaught handler; the
        // test captures it there and restores the old handler in finally.
        thread.setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try {
            assertEquals(1, dispatched.size());
            // Trace: tasks 0 to 15 run, the first check says no dispatch is needed, task 16 runs,
            // and the second check says yes, so the worker re-dispatches itself; 17 tasks have
            // run, asked is 2 and dispatched holds 2.
            dispatched.get(0).run();
        } finally {
            thread.setUncaughtExceptionHandler(old);
        }
        assertEquals("task 0", uncaught.get(0).getMessage());
        assertEquals(17, ran.size());
        assertEquals(2, asked[0]);
        assertEquals(2, dispatched.size());
        // The re-dispatched worker runs the remaining tasks 17 to 19, in order.
        dispatched.get(1).run();
        assertEquals(20, ran.size());
        assertEquals(19, (int) ran.get(19));
    }
}
