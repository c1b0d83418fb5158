/*
 * Checks HomeActivity's Mine tab and the ad requests of its other tab fragments. openHome stores
 * consent and sets up a fresh HomeActivity controller for each test. navigate() moves the
 * activity's NavHostFragment to a destination, idles the main looper and returns the view of the
 * fragment now shown. Started activities are read from the shadow rather than launched. The next
 * screen is then built from that recorded intent, so a chain of screens is followed by hand.
 */
package com.jalrotia.uollq

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dream.baselib.utils.SpUtils
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.privacy.PrivacyManager
import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.dream.common.ui.activity.ContactUsActivity
import com.dream.common.ui.activity.WebActivity
import com.jalrotia.uollq.splash.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private lateinit var home: ActivityController<HomeActivity>

    @Before
    fun openHome() {
        SpUtils.put(true, "privacy_agreed")
        // The controller is kept rather than only the activity, so the ad test can drive pause,
        // stop, start and resume.
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup()
    }

    private fun navigate(destination: Int): View {
        val host = home.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(destination)
        // Idling runs the pending fragment work, so the destination's view exists before it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        // requireView throws if the shown fragment has no view yet.
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    @Test
    fun minePageShowsIdAndVersionAndOpensItsPages() {
        // A fixed ANDROID_ID is stored before the page opens; only the eight-digit ID pattern is
        // checked, not the digits themselves.
        android.provider.Settings.Secure.putString(home.get().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f3c9a7e21b04d68")
        val mine = navigate(R.id.mine_fragment)
        assertTrue(mine.findViewById<TextView>(R.id.balanceText).text.matches(Regex("ID:\\d{8}")))
        assertEquals("1.0.0", mine.findViewById<TextView>(R.id.nameText).text.toString())

        mine.findViewById<View>(R.id.llContactUs).performClick()
        assertEquals("邮箱已复制: support@mail.example", ShadowToast.getTextOfLatestToast())
        mine.findViewById<View>(R.id.llFeedback).performClick()
        assertEquals(ContactUsActivity::class.java.name, shadowOf(home.get()).nextStartedActivity.component!!.className)

        PrivacyManager.policyLinks = PolicyLinksResponse("http://127.0.0.1/a", "http://127.0.0.1/p")
        mine.findViewById<View>(R.id.llPrivacyPolicy).performClick()
        // The recorded intent builds CommonPrivacyListActivity. Its user-agreement row then starts
        // WebActivity with the agreement link set just above, not the policy link.
        val list = Robolectric.buildActivity(CommonPrivacyListActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
        list.findViewById<View>(R.id.tvUserAgreement).performClick()
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("用户协议", web.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("http://127.0.0.1/a", shadowOf(web.binding.webView).lastLoadedUrl)
    }

    @Test
    fun eachTabFragmentAsksForItsAdOnceWhenShown() {
        // Counts the log lines that carry the request message for a key, so any further request
        // raises the count.
        val asked = { key: String -> ShadowLog.getLogs().count { it.msg.contains("请求插屏广告: $key") } }
        for ((destination, key) in listOf(R.id.menu_fragment to "interstitial_ad_on_tab_3",
                R.id.placeholder_fragment to "interstitial_ad_on_tab_2", R.id.placeholder_fragment4 to "interstitial_ad_on_tab_4")) {
            navigate(destination)
            val shown = asked(key)
            assertTrue(key, shown > 0)
            // Coming back to the same view asks for nothing more (each log adapter writes it once).
            home.pause().stop().start().resume()
            // The count taken before the lifecycle cycle is the baseline, so log lines from tabs
            // earlier in the loop do not affect the check.
            assertEquals(key, shown, asked(key))
        }
    }
}
