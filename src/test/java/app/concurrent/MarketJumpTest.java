package app.concurrent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import ad.callback.AppConfigHolder;
import app.download.core.DownloadManagerHolder;
import app.download.params.MarketParams;
import com.ss.android.downloadlib.activity.JumpKllkActivity;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MarketJumpTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void sdkContext() {
        AppConfigHolder.context = app;
        AppConfigHolder.config = new JSONObject();
    }

    /** The app sets itself up once a process; a later test's app must do so again (its activity tracker). */
    @After
    public void appSetUpAgain() {
        LogUtils.Logger2.setInitialized(false);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void oaidRecordWritesItsFields() throws Exception {
        MarketOpenTask record = new MarketOpenTask("i", "r", true, 5L, 9L, 2, 7L);
        HashMap<String, Object> expected = new HashMap<>();
        expected.put("id", "i");
        expected.put("req_id", "r");
        expected.put("is_track_limited", "true");
        expected.put("take_ms", "5");
        expected.put("time", "9");
        expected.put("query_times", "2");
        expected.put("hw_id_version_code", "7");
        assertEquals(expected, record.toMap());
        JSONObject json = new JSONObject(record.toString());
        assertEquals(record.toJson().toString(), json.toString());
        assertEquals(5L, json.getLong("take_ms"));
        assertTrue(json.getBoolean("is_track_limited"));
    }

    @Test
    public void marketTaskOpensThePackagesPage() {
        Uri uri = Uri.parse("market://details?id=com.x");
        assertEquals(Boolean.TRUE, new MarketOpenTask(null, app, uri, null, null, null, null).provide());
        assertEquals(uri, nextStarted().getData());
        // No package among the query parameters: nothing opens.
        assertEquals(Boolean.FALSE, new MarketOpenTask(null, app, Uri.parse("market://details"), null, null, null, null).provide());
        assertNull(nextStarted());
        // A web uri is no market uri.
        assertEquals(Boolean.FALSE, new MarketOpenTask(null, app, Uri.parse("https://a.b/?id=com.x"), null, null, null, null).provide());
    }

    @Test
    public void marketTaskWithParamsRegistersTheLaunch() {
        MarketParams params = new MarketParams();
        params.id = 41L;
        params.url = "";
        Uri uri = Uri.parse("market://details?pkg=com.y");
        assertEquals(Boolean.TRUE, new MarketOpenTask(null, null, uri, params, null, null, null).provide());
        assertEquals("com.y", params.key);
        assertEquals(uri.toString(), params.url);
        assertSame(params, DownloadManagerHolder.INSTANCE.getDownloadInfo(41L).params);
        assertEquals(Uri.parse("market://details?id=com.y"), nextStarted().getData());
    }

    private Activity jump(Intent extras) {
        Intent intent = extras.setClass(app, JumpKllkActivity.class);
        Activity activity = Robolectric.buildActivity(JumpKllkActivity.class, intent).create().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return activity;
    }

    @Test
    public void jumpWithoutEncodedUrlFallsBackToTheMarket() {
        Activity activity = jump(new Intent().putExtra("p", "com.x").putExtra("id", 1L));
        assertTrue(activity.isFinishing());
        assertEquals(Uri.parse("market://details?id=com.x"), nextStarted().getData());
    }

    @Test
    public void browserJumpStartsTheBrowserAfterTheDelay() {
        Activity activity = jump(new Intent().putExtra("p", "com.x").putExtra("id", 1L)
                .putExtra("dl", true).putExtra("bk", "com.browser"));
        assertTrue(activity.isFinishing());
        Intent started = nextStarted();
        assertEquals("com.browser", started.getPackage());
        assertTrue(started.getDataString().endsWith("pkg=com.x&dl=true"));
        assertTrue(started.getBooleanExtra("start_only_for_android", false));
    }

    @Test
    public void jumpWithoutPackageStartsNothing() {
        Activity activity = jump(new Intent().putExtra("id", 1L).putExtra("dl", true).putExtra("bk", "com.browser"));
        assertTrue(activity.isFinishing());
        assertNull(nextStarted());
    }
}
