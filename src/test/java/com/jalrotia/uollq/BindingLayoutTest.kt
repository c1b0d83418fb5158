package com.jalrotia.uollq

import androidx.appcompat.app.AppCompatActivity
import com.jalrotia.uollq.databinding.ActivityHomeBinding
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
    fun homeBindingInflatesItsPinnedLayoutUnderTheAppTheme() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.create().get()

        val binding = ActivityHomeBinding.inflate(activity.layoutInflater)

        assertEquals(0x7f08006d, binding.bottomNavigation.id)
        assertEquals(0x7f0b0032, R.layout.activity_home)
        assertEquals("com.jalrotia.uollq:id/nav_host_fragment", activity.resources.getResourceName(0x7f0800f8))
    }
}
