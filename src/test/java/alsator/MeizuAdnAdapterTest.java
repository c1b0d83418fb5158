/*
 * Checks MeizuAdnAdapter, whose constructor arguments pick its role. Its roles are an OAID source
 * read from an OpenID content provider (FlymeProvider here), an app-dialog policy, a permission
 * requester, a dialog listener, relays from ad SDK callbacks to slot callbacks, and static helpers
 * for app details, downloads, class loading, text wrapping and image saving. Relayed events land
 * in events through recorder, and codes() reads the value each one carries under -99999987, so a
 * whole callback sequence compares as one list. The shared config and registries that tests change
 * are restored or cleared in reset.
 */
package alsator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.util.SparseArray;
import android.view.View;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.qq.e.comm.util.AdError;
import com.ss.android.downloadlib.activity.TTDelegateActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import ad.callback.AppConfigHolder;
import app.download.core.DownloadManagerHolder;
import appdialog.AppDialogInfo;
import common.DialogListeners;
import gdt.AdSlotHolder;
import gdt.BannerAdSlot;
import gdt.GdtError;
import gdt.VideoAdSlot;
import gdt.VideoSlot;
import handlers.HandlerRegistry;
import loader.EncryptedLoader;
import mediation.GmAdHolder;
import mediation.GmAdSlotHolder;
import modelimpl.AdDownloadModel;
import permission.PermissionCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

// A plain application: the app's own start-up (its once-only set-up) is left to the app's tests.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeizuAdnAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<SparseArray<Object>> events = new ArrayList<>();
    /**
     * A method reference to add: every posted map is kept in order, and add's boolean result
     * becomes the Function's return value.
     */
    private final Function<SparseArray<Object>, ?> recorder = events::add;
    private final List<String> calls = new ArrayList<>();
    /**
     * Captured at construction, so that reset can put the shared config back after tests that
     * replace it.
     */
    private final JSONObject config = AppConfigHolder.config;

    /** The Flyme OpenID provider; mode picks its answer. */
    public static class FlymeProvider extends ContentProvider {
        /**
         * Static because the platform creates the provider instance; tests set mode between
         * getOaid calls.
         */
        static String mode;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The adapter must pass "oaid" as the first selection argument.
            assertEquals("oaid", args[0]);
            if ("throw".equals(mode)) throw new IllegalStateException("no service");
            if ("null".equals(mode)) return null;
            // Mode "value" yields one column of that name holding "abc"; any other mode names the
            // column differently, and the adapter reads that as a result with no id.
            MatrixCursor cursor = new MatrixCursor(new String[]{mode});
            cursor.addRow(new Object[]{"abc"});
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @After
    public void reset() {
        AppConfigHolder.config = config;
        // The downloads and handlers registered by appDetailDownloadClassAndWrap live in
        // singletons, so they are cleared to keep tests independent.
        DownloadManagerHolder.manager.paramsById.clear();
        HandlerRegistry.getInstance().handlersById.clear();
    }

    private List<Object> codes() {
        List<Object> out = new ArrayList<>();
        // SparseArray.get gives null for a missing key, so an event posted without a code shows up
        // as null in the list.
        for (SparseArray<Object> e : events) out.add(e.get(-99999987));
        return out;
    }

    @Test
    public void oaidFromFlymeProviderAndSupport() {
        MeizuAdnAdapter meizu = new MeizuAdnAdapter(8);
        assertEquals("Meizu", meizu.getName());
        // A null context and an unknown provider authority both report unsupported; registering
        // the authority with the package manager turns the answer to true.
        assertFalse(meizu.sdkSupported(null));
        assertFalse(meizu.sdkSupported(app));
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.meizu.flyme.openidsdk";
        info.name = FlymeProvider.class.getName();
        info.packageName = app.getPackageName();
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
        assertTrue(meizu.sdkSupported(app));

        // Registering a live instance under the authority lets the content resolver's query reach
        // FlymeProvider.
        Robolectric.buildContentProvider(FlymeProvider.class).create("com.meizu.flyme.openidsdk");
        FlymeProvider.mode = "value";
        assertEquals("abc", meizu.getOaid(app).id);
        FlymeProvider.mode = "other";
        core.OaidResult noColumn = meizu.getOaid(app);
        // A cursor without the expected column still gives a result of type 1, with its id left
        // null.
        assertEquals(1, noColumn.type);
        assertNull(noColumn.id);
        FlymeProvider.mode = "null";
        assertNull(meizu.getOaid(app));
        FlymeProvider.mode = "throw";
        // A null cursor and a thrown exception both give null; the exception is also logged under
        // AppLog with "getOaid failed".
        assertNull(meizu.getOaid(app));
        assertTrue(ShadowLog.getLogsForTag("AppLog").get(0).msg.contains("getOaid failed"));
    }

    /**
     * Builds a download model whose app info carries only the given URL, with enabled as the flag
     * the policy checks.
     */
    private static AdDownloadModel model(boolean enabled, String url) {
        AdDownloadModel model = new AdDownloadModel();
        model.enabled = enabled;
        model.appInfo = new AppDialogInfo();
        model.appInfo.url = url;
        return model;
    }

    @Test
    public void appDialogPolicy() throws Exception {
        AppConfigHolder.config = new JSONObject("{\"ad_lp_show_app_dialog\":1}");
        // With ad_lp_show_app_dialog set to 1, the dialog is shown only for an enabled model whose
        // URL is non-empty and is not the landing-page address used in the second case.
        assertTrue(MeizuAdnAdapter.shouldShowAppDialog(model(true, "https://example.com/app")));
        assertFalse(MeizuAdnAdapter.shouldShowAppDialog(model(true, "https://www.toutiaopage.com/tetris/page/x")));
        assertFalse(MeizuAdnAdapter.shouldShowAppDialog(model(false, "https://example.com/app")));
        assertFalse(MeizuAdnAdapter.shouldShowAppDialog(model(true, "")));
        AppConfigHolder.config = new JSONObject("{\"ad_lp_show_app_dialog\":0}");
        // Setting 0 turns the dialog off, even for a model that passes every other check.
        assertFalse(MeizuAdnAdapter.shouldShowAppDialog(model(true, "https://example.com/app")));
    }

    @Test
    public void permissions() {
        MeizuAdnAdapter meizu = new MeizuAdnAdapter(0, 0);
        String camera = "android.permission.CAMERA";
        // A null context counts as not granted rather than failing.
        assertFalse(meizu.hasPermission(null, camera));
        assertFalse(meizu.hasPermission(app, camera));
        shadowOf(app).grantPermissions(camera);
        assertTrue(meizu.hasPermission(app, camera));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] perms = {camera};
        meizu.requestPermission(activity, perms, new PermissionCallback() {
            @Override public void onPermissionGranted() { calls.add("granted"); }
            @Override public void onPermissionDenied(String p) { calls.add("denied " + p); }
        });
        // requestPermission asks the activity with request code 1, the same code the later
        // requestPermissions calls pass.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Results reach the callback in call order: -1 (denied) reports the permission, 0
        // (granted) reports granted, and an empty result array reports nothing.
        meizu.requestPermissions(activity, 1, perms, new int[]{-1});
        meizu.requestPermissions(activity, 1, perms, new int[]{0});
        meizu.requestPermissions(activity, 1, perms, new int[0]);
        assertEquals(List.of("denied " + camera, "granted"), calls);
    }

    @Test
    public void dialogRouting() {
        DialogListeners listeners = new DialogListeners();
        listeners.positiveListener = (d, which) -> calls.add("positive " + which);
        listeners.negativeListener = (d, which) -> calls.add("negative " + which);
        listeners.callback = d -> calls.add("cancel");
        MeizuAdnAdapter meizu = new MeizuAdnAdapter(listeners, 0);
        DialogInterface dialog = new AlertDialog.Builder(app).create();
        // Positive and negative clicks are forwarded with DialogInterface's button constants,
        // BUTTON_POSITIVE -1 and BUTTON_NEGATIVE -2.
        meizu.onPositiveClick(dialog);
        meizu.onNegativeClick(dialog);
        // A cancel with a null dialog forwards nothing; only the call with a real dialog reaches
        // the callback.
        meizu.onDialogCancel(null);
        meizu.onDialogCancel(dialog);
        assertEquals(List.of("positive -1", "negative -2", "cancel"), calls);
    }

    @Test
    public void bannerRelay() {
        BannerAdSlot slot = new BannerAdSlot();
        slot.bannerCallback = recorder;
        slot.view = new View(app);
        MeizuAdnAdapter meizu = new MeizuAdnAdapter(slot, 1);
        // onADReceive stores the slot's view in slot.entry and posts that entry under 50005
        // through bannerCallback; later events go through entry.callback, so the test sets it
        // before them.
        meizu.onADReceive();
        assertSame(slot.view, slot.entry.view);
        assertSame(slot.entry, events.get(0).get(50005));
        slot.entry.callback = recorder;
        meizu.onADExposure();
        meizu.onADClicked();
        meizu.onADLeftApplication();
        meizu.onADClosed();
        meizu.onNoAD(new AdError(5, "none"));
        // One code per call, in call order; the last is the error, whose GdtError keeps the SDK's
        // code 5.
        assertEquals(List.of(60008, 60009, 60004, 60012, 60006, 60001), codes());
        assertEquals(5, ((GdtError) events.get(5).get(50006)).adError.getErrorCode());
    }

    @Test
    public void rewardRelay() {
        AdSlotHolder holder = new AdSlotHolder();
        holder.callback = recorder;
        MeizuAdnAdapter meizu = new MeizuAdnAdapter(holder, 0);
        meizu.onADLoad();
        assertSame(holder.entry, events.get(0).get(50005));
        // The load event has nothing under -99999985, while the reward event carries Void.class
        // there.
        assertNull(events.get(0).get(-99999985));
        Map<String, Object> reward = Collections.singletonMap("amount", 1);
        meizu.onADShow();
        meizu.onADClick();
        meizu.onReward(reward);
        meizu.onVideoComplete();
        meizu.onADClose();
        meizu.onVideoCached();
        meizu.onError(new AdError(3, "x"));
        // Eight calls give eight codes, in the order made, and the reward map is passed on as the
        // same instance.
        assertEquals(List.of(60000, 60002, 60004, 60007, 60005, 60006, 60003, 60001), codes());
        assertSame(reward, events.get(3).get(50010));
        assertEquals(Void.class, events.get(3).get(-99999985));
    }

    @Test
    public void videoAndNativeRelays() {
        VideoAdSlot video = new VideoAdSlot();
        video.callback = recorder;
        // Type 2 relays video playback events to VideoAdSlot's callback.
        MeizuAdnAdapter meizu = new MeizuAdnAdapter(video, 2);
        meizu.onVideoStart();
        meizu.onVideoPause();
        meizu.onVideoResume();
        meizu.onVideoCompleted();
        meizu.onVideoClicked();
        meizu.onVideoError(new AdError(1, "e"));
        VideoSlot interstitial = new VideoSlot();
        interstitial.callback = recorder;
        // Type 3 on a VideoSlot: only two of its three calls post, which is why the list holds 11
        // codes for 12 calls, with this slot's error at index 7.
        MeizuAdnAdapter type3 = new MeizuAdnAdapter(interstitial, 3);
        type3.onVideoStart();
        type3.onVideoComplete();
        type3.onVideoError(new AdError(2, "e"));
        GmAdHolder gm = new GmAdHolder();
        gm.mGMAd = recorder;
        // GmAdHolder's mGMAd receives exposure and click, and GmAdSlotHolder's initCallback
        // receives the button click, with its index under 8095.
        new MeizuAdnAdapter(gm, 0).onADExposed();
        new MeizuAdnAdapter(gm, 0).onADClicked();
        GmAdSlotHolder slotHolder = new GmAdSlotHolder();
        slotHolder.adSlot = new GmAdSlotHolder.AdSlot();
        slotHolder.adSlot.initCallback = recorder;
        new MeizuAdnAdapter(slotHolder, 0).onButtonClick(2);
        assertEquals(List.of(60018, 60019, 60020, 60005, 1009, 60010, 60005, 60010, 1008, 1009, 8212), codes());
        assertEquals(2, ((GdtError) events.get(7).get(50006)).adError.getErrorCode());
        assertEquals(2, events.get(10).get(8095));
    }

    @Test
    public void appDetailDownloadClassAndWrap() throws Exception {
        AppConfigHolder.context = app;
        // openAppDetail starts an activity from the shared application context, hence
        // FLAG_ACTIVITY_NEW_TASK, with type 10 and the app info id as extras.
        MeizuAdnAdapter.openAppDetail(7L);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TTDelegateActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(10, started.getIntExtra("type", 0));
        assertEquals(7L, started.getLongExtra("app_info_id", 0));

        AdDownloadModel model = model(true, "u");
        model.modelId = 5;
        // startDownload(42) finds the model under 42, then the handler registered under its
        // modelId 5, and calls that handler with true for both flags.
        DownloadManagerHolder.manager.paramsById.put(42L, model);
        HandlerRegistry.getInstance().handlersById.put(5L, (confirmed, start) -> calls.add(confirmed + " " + start));
        MeizuAdnAdapter.startDownload(42L);
        assertEquals(List.of("true true"), calls);

        // loadClass through an EncryptedLoader over the test's class loader returns the very
        // ListEntry class already loaded.
        assertSame(ListEntry.class, new MeizuAdnAdapter(new EncryptedLoader(getClass().getClassLoader())).loadClass("alsator.ListEntry"));
        // Type 16 with "abc" renders as "<abc>".
        assertEquals("<abc>", new MeizuAdnAdapter("abc", 16).toString());
    }

    @Test
    public void saveImageCopiesTheShownImage() throws Exception {
        File a = File.createTempFile("shown", ".png");
        File b = File.createTempFile("other", ".png");
        Files.write(a.toPath(), new byte[]{1, 2, 3});
        ImageViewerPopupView viewer = new ImageViewerPopupView(app);
        // Two images are placed in the viewer's list, and the first is the one expected to be
        // saved.
        viewer.Oo0oOƆOo0oOࡂƆ.add(a);
        viewer.Oo0oOƆOo0oOࡂƆ.add(b);
        new MeizuAdnAdapter(viewer, 0).saveImage();
        File saved = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), a.getName());
        // The copy may finish after saveImage returns, so the test polls up to 100 × 50 ms (5 s)
        // until all three bytes are there.
        for (int i = 0; i < 100 && saved.length() < 3; i++) Thread.sleep(50);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(saved.toPath()));
        // Only the shown image is copied, under its own file name, into the app's external
        // pictures folder.
        assertFalse(new File(saved.getParentFile(), b.getName()).exists());
    }
}
