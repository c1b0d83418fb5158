/*
 * Shows a bottom popup, built on XPopup's BottomPopupView, for editing one navigation site.
 * onCreate binds the views, fills in the current name and sends the delete and complete clicks to
 * SiteEditClickListener with ids 0 and 1. The name field, the site and both callbacks are public,
 * unlike the other views.
 */
package com.app.splash.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.jalrotia.uollq.R
import com.app.splash.ui.SiteListCallback

class SiteEditPopup(
    context: Context,
    val site: NavigationModel.NavigationSite,
    val onUpdate: SiteListCallback,
    val onDelete: BlankFragmentCallback
) : BottomPopupView(context) {

    lateinit var etSiteName: EditText
    private lateinit var llDeleteSite: LinearLayout
    private lateinit var tvComplete: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.popup_link_edit
    }

    override fun onCreate() {
        etSiteName = findViewById(R.id.etSiteName)
        llDeleteSite = findViewById(R.id.llDeleteSite)
        tvComplete = findViewById(R.id.tvComplete)

        // 设置网站名称
        etSiteName.setText(site.name)

        // When the name field gains focus, the soft keyboard is requested for it; losing focus
        // does not hide it.
        etSiteName.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(v, 0) }

        // 删除网站
        llDeleteSite.setOnClickListener(SiteEditClickListener(this, 0))

        // 完成编辑
        tvComplete.setOnClickListener(SiteEditClickListener(this, 1))
    }

    override fun getMaxHeight(): Int {
        // 设置弹窗最大高度
        return (super.getMaxHeight() * 0.6).toInt()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
