/*
 * Drives the app's launch under Robolectric: the splash screen, its consent dialog, the move on to
 * HomeActivity and the home screen's bottom navigation. Every test starts from firstRun's
 * preferences, with consent not given and first launch set, and may overwrite them before it
 * builds an activity. launchSplash builds SplashActivity and idles the main looper so the work it
 * posted runs. Dialogs are read back through ShadowDialog, and started activities are read from
 * the activity shadow's nextStartedActivity instead of being launched. The last test destroys
 * HomeActivity and checks that the garbage collector can reclaim it.
 */
package com.jalrotia.uollq

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.app.splash.ui.SplashActivity
import com.dream.baselib.utils.SpUtils
import com.dream.common.privacy.PrivacyManager
import com.dream.common.ui.activity.WebActivity
import com.jalrotia.uollq.splash.Constant
import com.jalrotia.uollq.splash.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Before
    fun firstRun() {
        // Tests for a returning user overwrite both keys before launching.
        SpUtils.put(false, "privacy_agreed")
        SpUtils.put(true, "FirstLaunch")
        // Clears any fetched policy links, so only the policy-link test, which sets its own, has
        // links.
        PrivacyManager.policyLinks = null
        // Forgets dialogs from earlier tests, so getLatestDialog returns null until this test
        // shows one; secondRunSkipsConsent relies on that null.
        ShadowDialog.reset()
    }

    /**
     * Advances the paused main looper by the given time and runs every task due by then. With the
     * default 0 it runs only what is already due, so delayed timers stay pending.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun launchSplash(): SplashActivity {
        // setup() takes the activity through create, start, resume and visible; idle() then runs
        // the work it posted to the main looper.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        return splash
    }

    @Test
    fun firstRunAsksConsentAndAgreeGoesHome() {
        val splash = launchSplash()
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        // Without consent the splash stays, whatever time passes.
        idle(15)
        assertNull(shadowOf(splash).nextStartedActivity)

        // After the confirm click, 5 seconds of idling let any delayed move away from the splash
        // run before the checks.
        popup.findViewById<View>(R.id.btn_dz_sure).performClick()
        idle(5)

        assertTrue(SpUtils.getBoolean("privacy_agreed", false))
        assertFalse(popup.isShowing)
        // nextStartedActivity removes the recorded intent it returns, so a second call gives the
        // next one or null.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun secondRunSkipsConsent() {
        // A returning user has consent stored and first launch cleared, so no dialog is expected.
        SpUtils.put(true, "privacy_agreed")
        SpUtils.put(false, "FirstLaunch")
        val splash = launchSplash()

        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun foregroundSplashClosesWithoutOpeningHome() {
        SpUtils.put(true, "privacy_agreed")
        SpUtils.put(false, "FirstLaunch")
        // With the "Foreground" type extra, the splash must finish without starting any activity.
        val intent = Intent().putExtra("type", "Foreground")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        idle()

        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun exitClosesTheApp() {
        val splash = launchSplash()
        // Exit must finish the splash and leave consent unset, so that a later launch asks again.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_dz_exit).performClick()
        idle()

        assertTrue(splash.isFinishing)
        assertFalse(SpUtils.getBoolean("privacy_agreed", false))
    }

    @Test
    fun policyLinkOpensTheFetchedPageInWebActivity() {
        // The links are set before the call; the intent that openPrivacyPolicy records is then
        // used to build WebActivity, so its title and loaded URL can be checked.
        PrivacyManager.policyLinks = com.dream.common.api.model.PolicyLinksResponse("http://127.0.0.1/a", "http://127.0.0.1/p")
        val splash = launchSplash()
        PrivacyManager.openPrivacyPolicy(splash)

        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("隐私政策", web.findViewById<TextView>(R.id.tvTitle).text.toString())
        // lastLoadedUrl is the URL the shadow WebView was asked to load; nothing is fetched.
        assertEquals("http://127.0.0.1/p", shadowOf(web.binding.webView).lastLoadedUrl)
    }

    @Test
    fun homeShowsBottomNavigationSheetsAndPostsBackAndForward() {
        SpUtils.put(true, "privacy_agreed")
        // Consent is stored first, so HomeActivity is built directly without the splash.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup().get()
        idle()
        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals(R.id.nav_home, nav.selectedItemId)
        // The navigation host's primary fragment is the start destination, and it must exist once
        // setup returns.
        assertNotNull(home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment)

        // Tools and window open dialogs rather than switching tabs. The first dialog is dismissed
        // before the window click, and only then is the window dialog checked as showing.
        nav.findViewById<View>(R.id.nav_tools).performClick()
        idle()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit))
        ShadowDialog.getLatestDialog().dismiss()

        nav.findViewById<View>(R.id.nav_window).performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val events = mutableListOf<String>()
        // observeForever needs no lifecycle owner; the list records the order in which back and
        // forward are posted.
        LiveEventBus.get<Any>(Constant.Key.WEB_BACK).observeForever { events += "back" }
        LiveEventBus.get<Any>(Constant.Key.WEB_FORWARD).observeForever { events += "forward" }
        nav.findViewById<View>(R.id.nav_back).performClick()
        nav.findViewById<View>(R.id.nav_forward).performClick()
        idle()
        assertEquals(listOf("back", "forward"), events)
        // Back and forward only post events, so the selection stays on home.
        assertEquals(R.id.nav_home, nav.selectedItemId)
    }

    @Test
    fun destroyedHomeIsLetGo() {
        SpUtils.put(true, "privacy_agreed")
        // Only a weak reference is kept, so the test itself stops holding the activity once it is
        // destroyed.
        val home = WeakReference(Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup().pause().stop().destroy().get())
        idle()
        // Robolectric keeps the toasts and dialogs that were shown; only the app's own references stay.
        ShadowToast.reset()
        ShadowDialog.reset()
        // System.gc() is only a request, so it is repeated with short sleeps before the reference
        // is checked.
        repeat(5) { System.gc(); Thread.sleep(20) }
        assertNull(home.get())
    }
}
