package app.concurrent;

import static org.junit.Assert.*;

import android.app.Application;
import android.util.Log;

import app.network.HttpException;

import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceRegisterClientTest {
    private final MockWebServer server = new MockWebServer();
    private final AppLogInstance inst = new AppLogInstance();
    private final DeviceRegisterClient client = new DeviceRegisterClient(new AdListenerHolder(inst, new UrlParams(inst), null), 0);

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void sendRequestGetAndPost() throws Exception {
        server.enqueue(new MockResponse().setBody("raw"));
        server.enqueue(new MockResponse().setBody("{\"ok\":1}").addHeader("Set-Cookie", "a=1")
                .addHeader("x-tt-logid", "L"));
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-A", "v");
        headers.put("X-Empty", "");
        byte[] raw = client.sendRequest((byte) 0, server.url("/x").toString(), null, headers, (byte) 1, 2000);
        assertEquals("raw", new String(raw));
        RecordedRequest get = server.takeRequest();
        assertEquals("GET", get.getMethod());
        assertEquals("v", get.getHeader("X-A"));
        assertNull(get.getHeader("X-Empty"));
        assertEquals("gzip", get.getHeader("Accept-Encoding"));

        byte[] out = client.sendRequest((byte) 1, server.url("/service/2/device_register/").toString(),
                new JSONObject().put("a", 1), new HashMap<>(), (byte) 0, 2000);
        JSONObject json = new JSONObject(new String(out));
        assertEquals("a=1;", json.getString("Set-Cookie"));
        assertEquals("L", json.getString("x-tt-logid"));
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        assertEquals("{\"a\":1}", post.getBody().readUtf8());
        assertNull(client.sendRequest((byte) 2, server.url("/x").toString(), null, new HashMap<>(), (byte) 1, 2000));
    }

    @Test
    public void sendRequestFailures() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        HttpException e = assertThrows(HttpException.class,
                () -> client.sendRequest((byte) 0, server.url("/x").toString(), null, new HashMap<>(), (byte) 1, 2000));
        assertEquals(500, e.getCode());
        assertThrows(RequestTimeoutException.class,
                () -> client.sendRequest((byte) 0, server.url("/x").toString(), null, new HashMap<>(), (byte) 1, 300));
    }

    @Test
    public void loadOaidReadsTheStoredRecord() {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(new DeviceRegisterClient(app).loadOaid());
        KVStoreFactory.create(app, "device_register_oaid_refine").putString("oaid", "{\"id\":\"a\",\"req_id\":\"r\",\"take_ms\":5}");
        MarketOpenTask oaid = new DeviceRegisterClient(app).loadOaid();
        assertEquals("a", oaid.id);
        assertEquals("r", oaid.reqId);
        assertEquals(5L, oaid.takeMs);
        assertNull(oaid.time);
    }

    @Test
    public void reportFailureOnlyWithMonitoring() {
        inst.monitor = new Object();
        inst.appConfig = new applog.AppLogConfig("1", "c");
        new DeviceRegisterClient(new IllegalStateException("boom")).reportFailure(inst);
        assertTrue(ShadowLog.getLogsForTag("AppLog").isEmpty());
        inst.appConfig.setMonitorEnabled(true);
        new DeviceRegisterClient(new IllegalStateException("boom")).reportFailure(inst);
        assertEquals("boom", ShadowLog.getLogsForTag("AppLog").get(0).throwable.getMessage());
    }

    @Test
    public void clearDeviceParam() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceHolder holder = new ServiceHolder();
        holder.initConfig = new ServiceHolder.InitConfig();
        holder.initConfig.paramsOptions = "params_test";
        KVStoreFactory.create(app, "params_test").putString("openudid", "o");
        AccountCacheHelper cache = new AccountCacheHelper(inst);
        cache.cache.put("openudid", "o");
        DeviceParamsProvider provider = new DeviceParamsProvider(inst, app, holder, cache);
        provider.clearDeviceParam("openudid");
        assertFalse(KVStoreFactory.create(app, "params_test").contains("openudid"));
        assertTrue(cache.cache.isEmpty());
    }
}
