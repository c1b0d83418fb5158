/*
 * Drives the splash ad through Robolectric. Setup marks privacy as agreed and the launch as not
 * the first, and stores a device id. It also installs one ad config both in memory and as stored
 * JSON, and sets the ad SDK's fill flag, which teardown clears. One test starts SplashActivity
 * cold and checks that the ad sits on top of its content until four seconds of looper time pass,
 * after which HomeActivity is started. The other test sends a plain activity through stop and
 * restart and follows the started intent into a splash, then repeats that round trip with the
 * background switch off.
 */
package com.jalrotia.uollq

import NavigationKit.ClickTracker
import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.app.splash.ui.SplashActivity
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.dream.baselib.utils.SpUtils
import com.dream.common.adn.AdManager
import com.dream.common.api.model.AdConfigResponse
import com.jalrotia.uollq.splash.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The splash ad on the ad-SDK stand-in, at launch and on a return from the background. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun deliveringAds() {
        SpUtils.put(true, "privacy_agreed")
        SpUtils.put(false, "FirstLaunch")
        // Not the first run: the splash reports no activation.
        SpUtils.saveString("test-android-id", "android_id")
        useConfig(true)
        ClickTracker.track("BEHAVIOR", "{}")
        AdManager.init(app, "local-ad-app")
        // The flag is set on the SDK type itself rather than on an instance, so without noFill it
        // would carry into later tests.
        TTAdSdk.fill = true
    }

    @After
    fun noFill() {
        TTAdSdk.fill = false
    }

    /** The ad config, also as the cached copy that a failed fetch falls back to. */
    private fun useConfig(backgroundSplash: Boolean) {
        // splash_ad is always on, while bg_splash_ad follows the argument; the splash slot id is
        // s1.
        val config = AdConfigResponse(mapOf("splash_ad" to true, "bg_splash_ad" to backgroundSplash), mapOf("ad_splash_id" to "s1"))
        // Written as Gson JSON under SERVER_AD_CONFIG, so the stored copy matches the in-memory
        // config set on the next line.
        ClickTracker.putString("SERVER_AD_CONFIG", com.google.gson.Gson().toJson(config))
        AdManager.adConfig = config
    }

    /**
     * Advances the paused main looper by this much virtual time and runs every task due by then;
     * with 0 it runs only the tasks already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * True only when the last child added to the content frame is a TextView carrying the ad text.
     * With an empty frame, getChildAt(-1) gives null and the result is false.
     */
    private fun adShown(activity: Activity) =
        (activity.findViewById<ViewGroup>(android.R.id.content).run { getChildAt(childCount - 1) } as? TextView)?.text == "开屏广告"

    @Test
    fun splashAdShowsAndItsCloseLeadsHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        assertTrue(adShown(splash))
        // While the ad is up, the splash has not started any next screen.
        assertNull(shadowOf(splash).nextStartedActivity)

        // Four seconds later the ad has closed, so the splash has started HomeActivity and is
        // finishing.
        idle(4)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun returnFromBackgroundShowsTheSplashAdWhenItsSwitchIsOn() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        idle()
        assertNull("a cold start opens no second splash", shadowOf(app).nextStartedActivity)

        // Stop followed by restart is a trip to the background and back, after which the app
        // starts a splash intent whose type extra is Foreground.
        screen.pause().stop().restart().resume()
        idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("Foreground", intent.getStringExtra("type"))
        // Robolectric only records started intents, so the splash is built from that intent by
        // hand.
        val splashScreen = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        val splash = splashScreen.get()
        idle()
        assertTrue(adShown(splash))
        idle(4)
        assertTrue(splash.isFinishing)
        assertNull("its close returns to the screen left", shadowOf(splash).nextStartedActivity)
        // The splash is torn down before the second round trip, leaving only the plain screen.
        splashScreen.pause().stop().destroy()

        // With bg_splash_ad off, the same return to the foreground must start nothing.
        useConfig(false)
        screen.pause().stop().restart().resume()
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
