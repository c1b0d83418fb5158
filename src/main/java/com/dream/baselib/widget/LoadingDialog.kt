/*
 * Loading dialog that shows a caller-set message and ignores show or dismiss calls that would not
 * change its visibility.
 */
package com.dream.baselib.widget

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.dream.baselib.R

class LoadingDialog
constructor(context: Context) : AppCompatDialog(context) {
    var messageView: TextView? = null

    lateinit var message: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_loading_dialog)
        messageView = findViewById(R.id.tv_loading_dialog)
        // message must be assigned before the dialog is first shown, because reading the unset
        // lateinit property here throws.
        message = message
        messageView?.text = message
    }

    override fun show() {
        if (!isShowing) super.show()
    }

    override fun dismiss() {
        if (isShowing) super.dismiss()
    }
}
