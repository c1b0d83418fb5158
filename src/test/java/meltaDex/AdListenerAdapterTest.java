/*
 * Robolectric tests of AdListenerAdapter built around different targets and an int type. They
 * cover a stored click-event database, a device-id binder proxy, a key and runnable handler, a
 * dialog, listeners that relay ad events as SparseArray maps, and a download notification handler.
 * Static SDK state is shared between tests. AppConfigHolder.context is set before each test, and
 * the config switches and stored records a test adds are removed after it, so later tests see the
 * defaults.
 */
package meltaDex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.util.SparseArray;

import com.google.crypto.tink.shaded.protobuf.O0oou175O0oou977u175_2;
import com.qq.e.comm.util.AdError;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.notification.hc;
import com.ss.android.socialbase.downloader.uo.d;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import ad.callback.AppConfigHolder;
import continuation.CountAdShowContinuation;
import coolpad.DeviceIdManager;
import gdt.GdtError;
import gdt.HistoryManager;
import gdt.JsonMerger;
import gdt.NativeAdLoader;
import gdt.VideoAdAdapter;
import keyproto.KeyProto;
import mediation.InterstitialAdHolder;
import model.NativeDownloadModel;
import store.AdPriceStore;
import store.RecordStores;
import tracker.ClickTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdListenerAdapterTest {
    /**
     * The interface descriptor is enforced by the fake remote binder, and the local binder below
     * is attached under it, which is how wrapBinder can return the local object itself.
     */
    private static final String TOKEN = "com.coolpad.deviceidsupport.IDeviceIdManager";
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<SparseArray<Object>> events = new ArrayList<>();
    /**
     * Adds each relayed map to events in call order; the boolean that add returns is ignored.
     */
    private final Function<SparseArray<Object>, ?> recorder = events::add;

    @Before
    public void sdkContext() {
        AppConfigHolder.context = context;
    }

    @After
    public void clear() {
        // d.b().json and RecordStores are static, so a switch or record left here would change the
        // results of later tests.
        d.b().json.remove("click_event_switch");
        d.b().json.remove("notification_opt_2");
        RecordStores.instance.records.clear();
    }

    @Test
    public void clickRecordsOfTheLast14DaysMatchAdAndRequest() throws Exception {
        AdListenerAdapter store = AdListenerAdapter.getInstance();
        // mTarget of the singleton is the database holding the click_event table that insertClick
        // fills.
        SQLiteDatabase db = (SQLiteDatabase) store.mTarget;
        long now = System.currentTimeMillis();
        insertClick(db, now, 42, "r1");
        // 15 days is 15 * 24 * 3600 * 1000 = 1,296,000,000 ms ago, outside the 14-day window, so
        // ad 43 is not found although its req_id matches.
        insertClick(db, now - 15L * 24 * 3600 * 1000, 43, "r1");
        assertTrue(store.hasClickRecord(42, "{\"req_id\":\"r1\"}"));
        assertFalse(store.hasClickRecord(43, "{\"req_id\":\"r1\"}"));
        // A missing req_id, text that is not JSON, and ad id 0 each give false rather than an
        // exception.
        assertFalse(store.hasClickRecord(42, "{}"));
        assertFalse(store.hasClickRecord(42, "not json"));
        assertFalse(store.hasClickRecord(0, "{\"req_id\":\"r1\"}"));
        // Type 0 reports the click-event switch instead of a dialog.
        assertFalse(store.isShowing());
        // With the key absent, isShowing reads false; storing 1 makes it read true.
        d.b().json.put("click_event_switch", 1);
        assertTrue(store.isShowing());
        db.close();
        // Once the database is closed, the lookup reports false instead of throwing.
        assertFalse(store.hasClickRecord(42, "{\"req_id\":\"r1\"}"));
        // Drops the singleton whose database is now closed, so a later getInstance does not reuse
        // it.
        AdListenerAdapter.sSingleton = null;
    }

    private static void insertClick(SQLiteDatabase db, long time, long adId, String reqId) {
        ContentValues values = new ContentValues();
        values.put("time", time);
        values.put("ad_id", adId);
        values.put("req_id", reqId);
        db.insert("click_event", null, values);
    }

    @Test
    public void coolpadDeviceIdIsReadOverTheBinder() throws Exception {
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(TOKEN);
                // writeNoException goes first so the proxy can read the reply's exception header
                // before the string.
                reply.writeNoException();
                reply.writeString(code + ":" + data.readString());
                return true;
            }
        };
        AdPriceStore priceStore = new AdPriceStore();
        priceStore.context = context;
        AdListenerAdapter service = new AdListenerAdapter(priceStore, 0);
        assertNull(service.wrapBinder(null));
        // The "2:" prefix shows that invoke sends transaction code 2 with the app's package name
        // as its string argument.
        assertEquals("2:" + context.getPackageName(), service.invoke(service.wrapBinder(remote)));
        // An in-process implementation is handed back as it is.
        DeviceIdManager local = () -> remote;
        Binder binder = new Binder();
        binder.attachInterface(local, TOKEN);
        assertSame(local, service.wrapBinder(binder));
    }

    @Test
    public void keysetsAndRunnables() throws Exception {
        // The 3 in keyType matches the 3 given to CountAdShowContinuation; the value size matches
        // the 16 input bytes.
        KeyProto key = (KeyProto) new AdListenerAdapter(new CountAdShowContinuation(3), 0)
                .handleKeyset(new O0oou175O0oou977u175_2(new byte[16]));
        assertEquals(3, key.keyType);
        assertEquals(16, key.value.size());
        // A one-element array lets the lambda change the counter; provide runs the runnable once
        // and returns null.
        int[] runs = {0};
        assertNull(new AdListenerAdapter((Runnable) () -> runs[0]++, 0).provide());
        assertEquals(1, runs[0]);
    }

    @Test
    public void appDialogIsShownAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdListenerAdapter dialog = new AdListenerAdapter(new AlertDialog.Builder(activity).setMessage("下载"));
        // The dialog is already showing straight after construction; a null builder yields false
        // instead of failing.
        assertTrue(dialog.isShowing());
        assertFalse(new AdListenerAdapter((AlertDialog.Builder) null).isShowing());
    }

    @Test
    public void adEventsAreRelayedAsCodeMaps() {
        AdError error = new AdError(5004, "no fill");
        HistoryManager item = new HistoryManager();
        item.callback = recorder;
        new AdListenerAdapter(item, 1).onVideoStart();
        new AdListenerAdapter(item, 1).onVideoClicked();
        VideoAdAdapter listItem = new VideoAdAdapter();
        listItem.callback = recorder;
        new AdListenerAdapter(listItem, 2).onVideoError(error);
        new AdListenerAdapter(listItem, 5).onVideoStart();
        InterstitialAdHolder fullVideo = new InterstitialAdHolder();
        fullVideo.mGMAd = recorder;
        new AdListenerAdapter(fullVideo, 0).onVideoError(error);
        new AdListenerAdapter(fullVideo, 0).onVideoComplete();
        JsonMerger express = new JsonMerger();
        express.callback = recorder;
        new AdListenerAdapter(express, 0).onVideoError(null, error);
        NativeAdLoader interstitial = new NativeAdLoader();
        interstitial.callback = recorder;
        new AdListenerAdapter(interstitial, 3).onADReceive();
        new AdListenerAdapter(interstitial, 3).onADClicked();
        // Every relayed map must hold an Integer under -99999987; a map without one fails here on
        // unboxing rather than in an assertion.
        int[] codes = new int[events.size()];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = (int) events.get(i).get(-99999987);
        }
        // The nine listener calls above yield eight maps, so calls do not each relay exactly one
        // map.
        assertArrayEquals(new int[] {60018, 1009, 60010, 1021, 1026, 60010, 60008, 60004}, codes);
        // The GdtError wraps the very AdError instance that was passed in.
        assertSame(error, ((GdtError) events.get(2).get(50006)).adError);
        assertEquals("no fill", events.get(3).get(8015));
        assertEquals(5004, events.get(3).get(8014));
        assertSame(interstitial.adItem, events.get(6).get(50005));
    }

    @Test
    public void notificationClickOpensTheAppByUrlElsePackage() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.demo.app");
        ResolveInfo resolved = new ResolveInfo();
        resolved.activityInfo = new ActivityInfo();
        resolved.activityInfo.packageName = "com.demo.app";
        resolved.activityInfo.name = "com.demo.app.Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(launcher, resolved);
        NativeDownloadModel model = new NativeDownloadModel();
        model.downloadId = 9;
        model.openUrl = "demo://none";
        model.packageName = "com.demo.app";
        // The record is keyed 1L but matches through its downloadId 9, which equals info.id.
        RecordStores.instance.records.put(1L, model);
        b info = new b();
        info.id = 9;
        // Marks notification 9 as shown; a handled click removes it, as the assert that follows
        // checks.
        hc.d().shown.add(9);
        // ClickTracker.events is static, so it is cleared to count only this test's events.
        ClickTracker.events.clear();
        AdListenerAdapter handler = new AdListenerAdapter(null, 0);
        assertTrue(handler.b(info));
        assertEquals(List.of("notify_by_url_failed", "notify_by_package_success"), ClickTracker.events);
        assertFalse(hc.d().shown.contains(9));
        assertEquals("com.demo.app", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        // Without a stored model the downloaded package is launched and nothing is tracked.
        info.id = 10;
        info.packageName = "com.demo.app";
        // Id 10 has no stored model, so the launch falls back to info.packageName and the event
        // count stays at 2.
        assertTrue(handler.b(info));
        assertEquals(2, ClickTracker.events.size());
        assertEquals("com.demo.app", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(handler.b(null));
        // Deleting a paused download's notification hands it to the service when notification_opt_2 is on.
        DownloadHandlerService.handled.clear();
        info.status = -2;
        // Without notification_opt_2 the paused download is not handed over; the key is removed
        // again after the test.
        assertFalse(handler.d(info));
        d.b().json.put("notification_opt_2", 1);
        assertTrue(handler.d(info));
        assertEquals(List.of(10), DownloadHandlerService.handled);
    }
}
