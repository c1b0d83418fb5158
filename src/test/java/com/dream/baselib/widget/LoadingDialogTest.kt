package com.dream.baselib.widget

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AppCompatActivity
import com.app.splash.ui.ActivityViewModelStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {
    /** The dialog shows its message; a second show() and a second dismiss() change nothing. */
    @Test
    fun showsMessageOnceAndDismisses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = LoadingDialog(activity)
        dialog.message = "正在加载"
        dialog.show()
        dialog.show()
        assertTrue(dialog.isShowing)
        assertEquals("正在加载", dialog.messageView!!.text.toString())
        dialog.dismiss()
        dialog.dismiss()
        assertFalse(dialog.isShowing)
    }

    class Counter : ViewModel()

    /** ViewModels got through the provider live in the activity's own store. */
    @Test
    fun providerGivesTheActivityStore() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val store = ActivityViewModelStoreProvider(activity)()
        val vm = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[Counter::class.java]
        assertSame(vm, ViewModelProvider(activity)[Counter::class.java])
    }
}
