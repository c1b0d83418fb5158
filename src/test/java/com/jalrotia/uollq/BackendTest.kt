/*
 * Exercises the app's backend calls against a StubServer on a free port. BackendStub registers the
 * answers and exposes a mutable data object, which tests edit to make an endpoint fail or succeed.
 * Setup points the api base URL at the stub, gives Robolectric a device id and reruns
 * App.onCreate, then empties the stored android_id and OAID. Each test drives real screens or
 * NetDataManager calls, then reads the posted bodies from the server's request log. Requests
 * finish on background threads with callbacks on the main thread, so await polls while draining
 * the main looper.
 */
package com.jalrotia.uollq

import LogUtils.Logger2
import NavigationKit.ClickTracker
import ad.AdType
import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdSdk
import android.provider.Settings
import android.view.View
import com.app.splash.ui.SplashActivity
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.SpUtils
import com.dream.common.adn.AdManager
import com.dream.common.api.model.BehaviorRequest
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.ActivityUtils
import com.dream.common.manager.AdPriceCountManager
import com.dream.common.manager.NetDataManager
import com.dream.common.ui.activity.ContactUsActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendStub
import server.StubServer

/** The backend calls against the backend stand-in (stubs/server/BackendStub). */
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    private val server = StubServer()
    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        // Port 0 lets the system choose a free port, and the call returns the base URL used below.
        val url = server.start(0)
        backend = BackendStub.register(server, url)
        System.setProperty(NetworkClient.BASE_URL_PROPERTY + "api", url)
        val app = RuntimeEnvironment.getApplication() as App
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-android-id")
        Logger2.isInitialized = false
        app.onCreate()
        // Emptied after onCreate, so every test begins with no stored ids.
        SpUtils.saveString("", "android_id")
        SpUtils.saveString("", "OAID")
    }

    @After
    fun stopBackend() {
        server.stop()
        System.setProperty(NetworkClient.BASE_URL_PROPERTY + "api", "http://127.0.0.1:9/")
    }

    /**
     * The bodies of the POST requests for one path, in the order the server logged them.
     */
    private fun posted(path: String) = server.requests(path).filter { it.method == "POST" }.map { it.body }

    private fun await(done: () -> Boolean) {
        // Checks every 50 ms for up to 10 s, running due main-looper tasks in between. It returns
        // silently on timeout, leaving the following assertion to fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun consentReportsActivationOnceAndFetchesTheAdConfig() {
        // With consent not yet given, the splash opens its agreement dialog, whose confirm button
        // is clicked next.
        SpUtils.put(false, "privacy_agreed")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_dz_sure).performClick()
        await { server.requests("/api/ad/config").size == 1 }
        assertEquals(1, posted("/api/behavior").size)
        assertTrue(posted("/api/behavior")[0].contains("ACTIVATION"))
        // The splash_ad switch is read from the config that the fetch just stored.
        assertTrue(AdManager.queryKeyState("splash_ad"))

        // A later start (the ids are stored) reports nothing and fetches the config again.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        await { server.requests("/api/ad/config").size == 2 }
        // There is still one behaviour post across both starts, so the activation went out only
        // once.
        assertEquals(1, posted("/api/behavior").size)
    }

    @Test
    fun feedbackNeedsSixCharactersAndReachesTheBackend() {
        val page = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        // Each call sets the content field and then clicks submit, so the toast read afterwards
        // belongs to that attempt.
        val submit = { text: String -> page.binding.tvContent.setText(text); page.binding.btnSubmit.performClick() }
        submit("")
        assertEquals("请输入您的反馈内容", ShadowToast.getTextOfLatestToast())
        // "12345 " is six characters long, yet it is refused with the minimum-length message, so
        // the rule counts the text without its trailing space: 5 < 6.
        submit("12345 ")
        assertEquals("至少输入六个字", ShadowToast.getTextOfLatestToast())

        // Removing feedback from the stub data makes the endpoint fail; the page shows the failure
        // toast and stays open.
        backend.data.remove("feedback")
        submit("123456")
        await { ShadowToast.getTextOfLatestToast()?.startsWith("提交失败") == true }
        assertFalse(page.isFinishing)

        // Restoring feedback as true makes the next submission succeed, after which the page
        // finishes.
        backend.data.addProperty("feedback", true)
        page.binding.tvInfo.setText("me@mail.example")
        submit("这个浏览器很好用")
        await { page.isFinishing }
        assertEquals("反馈提交成功，我们会尽快处理！", ShadowToast.getTextOfLatestToast())
        assertEquals("""{"content":"这个浏览器很好用","contact":"me@mail.example"}""", posted("/api/feedback").last())
    }

    @Test
    fun deliveredAdsShowByTheirSwitchAndReportTheirPrice() {
        // Cleared in finally because this class has no teardown for the fill flag.
        TTAdSdk.fill = true
        ClickTracker.track("BEHAVIOR", "{}")
        try {
            runBlocking { NetDataManager.fetchAdConfig() }
            AdManager.init(RuntimeEnvironment.getApplication(), "local-ad-app")
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val container = FrameLayout(activity).also { activity.setContentView(it) }
            // The info-stream ad is placed in container at once, and its price is posted in the
            // background afterwards.
            assertTrue(AdManager.showInforStreamAd("info_ad_on_tab_1", activity, container))
            await { posted("/api/earnings").isNotEmpty() }
            assertEquals(1, container.childCount)
            // single() also proves the price was reported exactly once.
            assertEquals("""{"adPlatform":"csj","amount":0.05}""", posted("/api/earnings").single())

            // Refusing the tab_3 slot while accepting the home slot shows that each slot follows
            // its own switch in the fetched config.
            assertFalse(AdManager.showHalfScreenAd("interstitial_ad_on_tab_3", activity))
            assertTrue(AdManager.showHalfScreenAd("interstitial_ad_on_home", activity))
            // The half-screen ad appears through the main looper, so idle before checking that its
            // dialog shows.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
        } finally {
            TTAdSdk.fill = false
        }
    }

    @Test
    fun failedBehaviourReportIsRetried() {
        // The removed element is kept so a background thread can restore it after one second;
        // until then, behaviour posts fail.
        val config = backend.data.remove("behavior")
        Thread { Thread.sleep(1000); backend.data.add("behavior", config) }.start()
        val answer = runBlocking { NetDataManager.sendBehavior(BehaviorRequest().apply { cvType = "ACTIVATION" }) }
        assertNotNull(answer!!.tracks)
        // Exactly two posts are expected: the failed attempt and one retry that returned the
        // tracks.
        assertEquals(2, posted("/api/behavior").size)
    }

    @Test
    fun stoppedBackendLeavesTheCachedAdConfig() {
        // This first fetch succeeds and stores a copy. After the server stops, the second fetch
        // fails and the switch is read from that copy.
        runBlocking { NetDataManager.fetchAdConfig() }
        server.stop()
        AdManager.adConfig = null
        runBlocking { NetDataManager.fetchAdConfig() }
        assertTrue(AdManager.queryKeyState("splash_ad"))
    }

    @Test
    fun adTargetsAreReportedOnceAndEarningsAsWritten() {
        // Sets targets of AD_UP 2 and AD_LTV 1; the lines that follow clear both commit flags and
        // both running totals.
        ClickTracker.track("BEHAVIOR", """{"tracks":[{"mapType":"AD_UP","opValue":2},{"mapType":"AD_LTV","opValue":1}]}""")
        SpUtils.put(false, "IS_COMMIT_AD_UP")
        SpUtils.put(0, "ad_show_count_total")
        SpUtils.put(false, "IS_COMMIT_AD_LTV")
        SpUtils.put(0.0, "ad_price_count_total")
        // Three banner shows exceed the AD_UP target of 2, yet the check below still expects that
        // type reported once.
        repeat(3) { ActivityUtils.recordAdShow(AdType.BANNER) }
        runBlocking { repeat(3) { AdPriceCountManager.recordAdPrice(AdType.BANNER, 600.0) } }
        await { posted("/api/behavior").size == 2 }
        // A further 300 ms gives any duplicate report time to arrive before the posts are counted.
        Thread.sleep(300)
        // Cuts each post's cvType value out of the raw JSON text.
        val types = posted("/api/behavior").map { it.substringAfter("\"cvType\":\"").substringBefore('"') }
        assertEquals(2, types.size)
        assertEquals(setOf("AD_UP", "AD_LTV"), types.toSet())

        runBlocking { NetDataManager.reportEarningsInfo(EarningsInfoRequest("pangle", 250000.0)) }
        // pangle is posted as csj, and 250000.0 becomes 2.5, that is 250000 / 100000.
        assertEquals("""{"adPlatform":"csj","amount":2.5}""", posted("/api/earnings").single())
    }
}
