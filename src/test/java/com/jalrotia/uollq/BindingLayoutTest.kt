/*
 * Inflates the splash binding inside a bare AppCompatActivity themed with AppTheme, under a plain
 * Application so App.onCreate does not run. It then asserts fixed resource ids for the progress
 * bar, the splash layout and nav_host_fragment, so any shift in the generated ids fails here.
 */
package com.jalrotia.uollq

import androidx.appcompat.app.AppCompatActivity
import com.jalrotia.uollq.databinding.ActivitySplashBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingLayoutTest {
    @Test
    fun splashBindingInflatesItsPinnedLayoutUnderTheAppTheme() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before create so that inflation resolves attributes from AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.create().get()

        val binding = ActivitySplashBinding.inflate(activity.layoutInflater)

        assertEquals(0x7f08048c, binding.progressBar.id)
        assertEquals(0x7f0b0036, R.layout.activity_splash)
        assertEquals("com.jalrotia.uollq:id/nav_host_fragment", activity.resources.getResourceName(0x7f0800f8))
    }
}
