package com.dream.baselib.widget

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

}
