/*
 * Checks that App.onCreate runs each start-up step, and how the app reports moving to and from the
 * background. Setup starts a MockWebServer with one queued policy-links answer and points the api
 * base URL property at it. It then clears Logger2's flag and calls onCreate again, because the
 * singletons it configures outlive any one Robolectric application. Teardown stops the server and
 * points the property at port 9 on the loopback address, so later requests no longer reach this
 * server. Policy data is stored from a background thread, so the tests poll the stored preference
 * against a deadline rather than idling the looper.
 */
package com.jalrotia.uollq

import LogUtils.Logger2
import NavigationKit.ClickTracker
import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.SpUtils
import com.dream.common.manager.NetDataManager
import com.dream.common.privacy.PrivacyManager
import com.jeremyliao.liveeventbus.LiveEventBus
import monitor.NetworkManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartupTest {
    private val server = MockWebServer()
    private lateinit var app: App

    /** Runs App.onCreate afresh against a local backend (singletons outlive Robolectric's apps). */
    @Before
    fun startApp() {
        server.start()
        // One answer is queued, and it is meant for the policy-links fetch that onCreate launches.
        server.enqueue(MockResponse().setBody(
            """{"code":200,"msg":"ok","data":{"userAgreement":"http://127.0.0.1/agreement","privacyPolicy":"http://127.0.0.1/privacy"}}"""))
        System.setProperty(NetworkClient.BASE_URL_PROPERTY + "api", server.url("/").toString())
        app = RuntimeEnvironment.getApplication() as App
        // Cleared so that the first assertion can only pass if onCreate initialises the logger
        // again.
        Logger2.isInitialized = false
        app.onCreate()
    }

    @After
    fun stopBackend() {
        server.shutdown()
        System.setProperty(NetworkClient.BASE_URL_PROPERTY + "api", "http://127.0.0.1:9/")
    }

    @Test
    fun onCreateRunsEveryStartUpStep() {
        assertTrue(Logger2.isInitialized)
        assertEquals(app, AppContextHolder.context)
        assertNotNull(ClickTracker.sharedPreferences)
        assertNotNull(SpUtils.mmkv)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Robolectric's ConnectivityManager shadow keeps the callbacks registered with it, which
        // shows onCreate registered NetworkManager's callback.
        assertTrue(shadowOf(connectivity).networkCallbacks.contains(NetworkManager.networkCallback))
        assertNotNull(NetDataManager.apiService)

        // The launch block fetched the policy links from the backend and stored them.
        assertEquals("/api/policy/links", server.takeRequest().path)
        // takeRequest only proves that the request was sent, and the answer is stored
        // asynchronously, so wait for it before reading.
        awaitStoredPolicy()
        assertEquals("http://127.0.0.1/privacy", PrivacyManager.policyLinks?.privacyPolicy)
        // The stored JSON holds the agreement link as well as the privacy link.
        assertTrue(ClickTracker.getString("PRIVACY_POLICY", "")!!.contains("127.0.0.1/agreement"))
    }

    /** Waits for start-up's background policy fetch to have stored its answer. */
    private fun awaitStoredPolicy() {
        // Polls every 20 ms for up to 5 s. On timeout it returns quietly, and the caller's next
        // assertion fails instead.
        val deadline = System.currentTimeMillis() + 5000
        while (ClickTracker.getString("PRIVACY_POLICY", "").isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
    }

    @Test
    fun failedPolicyFetchFallsBackToTheStoredLinks() {
        // Lets the start-up fetch finish first, so that it cannot overwrite the links written on
        // the next line.
        awaitStoredPolicy()
        ClickTracker.putString("PRIVACY_POLICY", """{"userAgreement":"http://127.0.0.1/old-a","privacyPolicy":"http://127.0.0.1/old-p"}""")
        // A code-500 body makes this fetch fail, so the links stored above are what must come
        // back.
        server.enqueue(MockResponse().setBody("""{"code":500,"msg":"server error","data":null}"""))
        // Cleared so the assertion can only pass if fetchPolicyLinks sets the links again from
        // storage.
        PrivacyManager.policyLinks = null

        runBlocking { NetDataManager.fetchPolicyLinks() }

        assertEquals("http://127.0.0.1/old-p", PrivacyManager.policyLinks?.privacyPolicy)
    }

    @Test
    fun movingBetweenScreensIsNotGoingToTheBackground() {
        val events = mutableListOf<String>()
        LiveEventBus.get<Any>("app_background").observeForever { events += "background" }

        val first = Robolectric.buildActivity(Activity::class.java).create().start().resume()
        val second = Robolectric.buildActivity(Activity::class.java).create().start().resume()
        // The second activity is still started, so stopping the first is not a move to the
        // background.
        first.pause().stop()
        // Bus events are delivered on the main looper, hence the idle before each check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), events)

        second.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        // distinct() tolerates repeated posts; the check is that background, and nothing else, was
        // reported once the last activity stopped.
        assertEquals(listOf("background"), events.distinct())
    }

    @Test
    fun activityLifecyclePostsForegroundAndBackground() {
        val events = mutableListOf<String>()
        LiveEventBus.get<Any>("app_foreground").observeForever { events += "foreground" }
        LiveEventBus.get<Any>("app_background").observeForever { events += "background" }

        // A cold start is not a return to the foreground.
        val controller = Robolectric.buildActivity(Activity::class.java).create().start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), events)

        controller.stop()
        controller.start()
        shadowOf(Looper.getMainLooper()).idle()
        // Stopping and restarting the only activity yields background and then foreground, in that
        // order.
        assertEquals(listOf("background", "foreground"), events.distinct())
    }
}
