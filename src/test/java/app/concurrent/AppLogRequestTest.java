package app.concurrent;

import static org.junit.Assert.*;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import app.config.Priority;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppLogRequestTest {
    private static AppLogInstance instance(boolean encrypt) {
        AppLogInstance inst = new AppLogInstance();
        inst.context = RuntimeEnvironment.getApplication();
        inst.encryptEnabled = encrypt;
        return inst;
    }

    @Test
    public void urlParamsHelpers() throws Exception {
        assertEquals("0aff", UrlParams.bytesToHex(new byte[]{0x0a, (byte) 0xff}));
        assertEquals("", UrlParams.bytesToHex(null));
        String[] keyIv = UrlParams.generateKeyAndIv();
        assertTrue(keyIv[0].matches("[0-9a-f]{32}") && keyIv[1].matches("[0-9a-f]{16}"));
        HashMap<String, String> headers = new HashMap<>();
        UrlParams.putContentType(headers, instance(false));
        assertEquals("application/json; charset=utf-8", headers.get("Content-Type"));
        UrlParams.putContentType(headers, instance(true));
        assertEquals("application/octet-stream;tt-data=a", headers.get("Content-Type"));

        assertArrayEquals("é".getBytes("UTF-8"), new UrlParams(instance(false)).encodeBody("é"));
        byte[] gz = new UrlParams(instance(true)).encodeBody("é");
        assertArrayEquals("é".getBytes("UTF-8"), new GZIPInputStream(new ByteArrayInputStream(gz)).readAllBytes());

        String url = "https://h/p?aid=1&x=2&device_id=d";
        assertEquals(url, new UrlParams(instance(false)).addTtInfo(url));
        Uri tt = Uri.parse(new UrlParams(instance(true)).addTtInfo(url));
        assertEquals("[aid, device_id, tt_info]", new ArrayList<>(tt.getQueryParameterNames()).toString());
    }

    @Test
    public void appendCommonParamsKeepsUrlValuesAndAddsL0Ids() throws Exception {
        AppLogInstance inst = instance(false);
        JSONObject body = new JSONObject().put("aid", "9").put("install_id", "i1").put("version_code", 7)
                .put("channel", "c").put("tweaked_channel", "t").put("openudid", "o").put("udid", "0000-00");
        Uri uri = Uri.parse(new UrlParams(inst).appendCommonParams(body, "https://h/p?aid=1", Priority.L0));
        assertEquals("1", uri.getQueryParameter("aid"));
        assertEquals("i1", uri.getQueryParameter("iid"));
        assertEquals("7", uri.getQueryParameter("version_code"));
        assertEquals("t", uri.getQueryParameter("channel"));
        assertEquals("android", uri.getQueryParameter("device_platform"));
        assertEquals("o", uri.getQueryParameter("openudid"));
        assertNull(uri.getQueryParameter("uuid"));
        Uri l1 = Uri.parse(new UrlParams(inst).appendCommonParams(body, "https://h/p", Priority.L1));
        assertNull(l1.getQueryParameter("openudid"));
        // with no body the values come from the header
        inst.headerBuilder = new HeaderBuilder(new JSONObject().put("device_id", "hd"));
        assertEquals("hd", Uri.parse(new UrlParams(inst).appendCommonParams(null, "https://h/p", Priority.L1)).getQueryParameter("device_id"));
        inst.blockedApis.add("getHeaderValue");
        assertNull(Uri.parse(new UrlParams(inst).appendCommonParams(null, "https://h/p", Priority.L1)).getQueryParameter("device_id"));
    }

    @Test
    public void profileEventToJson() throws Exception {
        ProfileEvent event = new ProfileEvent();
        event.event = "e";
        event.params = "{\"k\":1}";
        event.ssid = "s";
        assertEquals("s", event.getSsid());
        JSONObject json = event.toJson();
        assertFalse(json.has("user_id"));
        assertEquals(JSONObject.NULL, json.get("user_unique_id"));
        assertEquals("e", json.getString("event"));
        assertEquals(1, json.getJSONObject("params").getInt("k"));
        assertFalse(json.has("nt"));
        event.userId = 5;
        event.networkType = 4;
        assertEquals(5, event.toJson().getLong("user_id"));
        assertEquals(4, event.toJson().getInt("nt"));
    }

    @Test
    public void broadcasterAndHubReachEveryListener() throws Exception {
        List<String> got = new ArrayList<>();
        EventBroadcaster broadcaster = new EventBroadcaster();
        for (String name : new String[]{"a", "b"}) {
            broadcaster.listeners.add(new EventListeners.EventListener() {
                public void onEventNames(String t, String c, String l) { got.add(name + t); }
                public void onEventParams(boolean p, String t, String c, String l, String v, String d, String x) throws JSONException {
                    got.add(name + t);
                    throw new JSONException("stop");
                }
                public void onEvent(boolean p, JSONObject e) { got.add(name + e.optString("n")); }
            });
        }
        broadcaster.onEvent(true, new JSONObject().put("n", "1"));
        broadcaster.onEventNames("2", null, null);
        assertThrows(JSONException.class, () -> broadcaster.onEventParams(true, "3", null, null, null, null, null));
        assertEquals("[a1, b1, a2, b2, a3]", got.toString());

        ListenerHub hub = new ListenerHub();
        ListenerHub inner = new ListenerHub();
        hub.listeners.add(inner);
        inner.listeners.add(new LifecycleListener() {
            public void notifyForeground() { got.add("fg"); }
            public void notifyBackground() { got.add("bg"); }
            public void notifyStart() { got.add("start"); }
            public void notifyStop() { got.add("stop"); }
        });
        got.clear();
        hub.notifyStart();
        hub.notifyForeground();
        hub.notifyBackground();
        hub.notifyStop();
        assertEquals("[start, fg, bg, stop]", got.toString());
    }

    @Test
    public void classNameFilter() {
        AppLogInstance inst = instance(false);
        assertTrue(new ClassNameFilter(new FilterOwner(String.class, false)).isAllowed(inst));
        inst.blockedClassHashes.add("java.lang.String".hashCode());
        assertFalse(new ClassNameFilter(new FilterOwner(String.class, false)).isAllowed(inst));
        ClassNameFilter configFilter = new ClassNameFilter(new FilterOwner(Integer.class, true));
        assertTrue(configFilter.isAllowed(inst));
        inst.appConfig = new applog.AppLogConfig("1", "c");
        assertFalse(configFilter.isAllowed(inst));
    }
}
