package com.app.splash.ui

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.datepicker.oOoOu15eoOoOue53u15e
import com.lxj.xpopup.core.BottomPopupView
import com.jalrotia.uollq.R

/**
 * Bottom sheet for editing one navigation site, opened with that site's current name already
 * filled in.
 */
class SiteEditPopup(
    context: Context,
    private val site: NavigationModel.NavigationSite,
    private val onUpdate: SiteUpdateCallback,
    private val onDelete: HotSearchCallback2
) : BottomPopupView(context) {

    private lateinit var etSiteName: EditText
    private lateinit var llDeleteSite: LinearLayout
    private lateinit var tvComplete: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.popup_link_edit
    }

    /**
     * The views must be looked up here, before the name is written into the field or any listener
     * is attached.
     */
    override fun onCreate() {
        etSiteName = findViewById(R.id.etSiteName)
        llDeleteSite = findViewById(R.id.llDeleteSite)
        tvComplete = findViewById(R.id.tvComplete)

        // 设置网站名称
        etSiteName.setText(site.name)

        etSiteName.setOnFocusChangeListener(oOoOu15eoOoOue53u15e(this, 1))

        // 删除网站
        llDeleteSite.setOnClickListener(SiteEditClickListener(this, 0))

        // 完成编辑
        tvComplete.setOnClickListener(SiteEditClickListener(this, 1))
    }

    /**
     * Caps the sheet at 60% of the default maximum height. For example, 2000 px becomes 1200 px.
     */
    override fun getMaxHeight(): Int {
        // 设置弹窗最大高度
        return (super.getMaxHeight() * 0.6).toInt()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
