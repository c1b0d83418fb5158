/*
 * Switches one of two browsing modes based on the mode code: 0 toggles incognito through AppUtils,
 * and any other value toggles no-image mode through DeviceUtils. In each branch the returned new
 * state picks the toast text, and a static SearchResultActivity helper then refreshes the anchor
 * button. Because of the !!, anchorView must not be null when either branch runs.
 */
package com.jalrotia.uollq.splash.ui

import android.view.View
import android.widget.Toast
import app.util.AppUtils
import app.concurrent.DeviceUtils
import com.app.splash.ui.SearchResultActivity

/**
 * 功能栏无痕模式和无图模式切换按钮点击事件监听器
 */
class SearchResultModeClickListener(
    private val activity: SearchResultActivity,
    private val anchorView: View?,
    private val mode: Int
) : View.OnClickListener {

    companion object {
        private const val TAG = "SearchResultActivity"
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                LogUtils.Logger2.d(TAG, "点击无痕模式")
                // The toggle returns the state after flipping, with true meaning the mode is now
                // on.
                val newState = AppUtils.toggleIncognitoMode()
                if (newState) {
                    Toast.makeText(activity, "已进入无痕模式，不会记录浏览历史", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "已退出无痕", Toast.LENGTH_SHORT).show()
                }
                LogUtils.Logger2.d(TAG, "无痕模式状态: $newState")
                SearchResultActivity.updateIncognitoButton(anchorView!!)
            }
            else -> {
                LogUtils.Logger2.d(TAG, "点击无图模式")
                val newState = DeviceUtils.toggleNoImageMode()
                // Image loading is the inverse of no-image mode: state true sets
                // loadsImagesAutomatically to false.
                activity.binding.webView.settings.loadsImagesAutomatically = !newState
                if (newState) {
                    Toast.makeText(activity, "已进入无图模式，网页不会加载图片", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "已退出无图模式", Toast.LENGTH_SHORT).show()
                }
                // Reloading makes the new image setting apply to the page already shown.
                activity.binding.webView.reload()
                LogUtils.Logger2.d(TAG, "无图模式状态: $newState")
                SearchResultActivity.updateNoImageButton(anchorView!!)
            }
        }
    }
}
