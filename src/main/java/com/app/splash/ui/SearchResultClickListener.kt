/*
 * Dispatches clicks on the search result page by an integer action code: 0 closes the page, 1 runs
 * a search, 2 returns to HomeActivity, 3 and 4 step the WebView back and forward, 5 opens
 * WindowManagerActivity, and any other value shows an interstitial ad and a bottom sheet menu.
 * After navigating, the back and forward branches post a SearchResultRunnable, so it runs on the
 * WebView's message queue once the current click handling ends. The menu branch builds a new
 * dialog on each click and wires each row to SheetActionListener or SearchResultModeClickListener,
 * each with its own code.
 */
package com.app.splash.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dream.common.adn.AdManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalrotia.uollq.R
import com.jalrotia.uollq.splash.BottomSheetShowListener
import com.jalrotia.uollq.splash.HomeActivity
import com.jalrotia.uollq.splash.ui.SearchResultModeClickListener

/**
 * 搜索结果页面点击监听器
 */
class SearchResultClickListener(
    private val activity: SearchResultActivity,
    private val action: Int
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.performSearch()
            2 -> {
                // 返回主页按钮 - 发送广播
                LiveEventBus.get<String>("toFragment").post("4")
                LogUtils.Logger2.d("SearchResultActivity", "点击返回首页，发送广播")
                
                // 启动首页Activity
                val mainIntent = Intent(activity, HomeActivity::class.java).apply {
                    // 清除首页之上的Activity并复用已有首页
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                // With CLEAR_TOP plus SINGLE_TOP, an existing HomeActivity in the task receives
                // this intent through onNewIntent instead of being recreated.
                activity.startActivity(mainIntent)
                // The page closes behind the home screen, as the page's home button did.
                activity.finish()
            }
            3 -> {
                // When there is no back history, the click is ignored and no runnable is posted.
                if (activity.binding.webView.canGoBack()) {
                    activity.binding.webView.goBack()
                    // Posting defers the runnable until the click event has returned; code 2 here
                    // and 0 in the forward branch select different runnable behaviour.
                    activity.binding.webView.post(SearchResultRunnable(activity, 2))
                }
            }
            4 -> {
                if (activity.binding.webView.canGoForward()) {
                    activity.binding.webView.goForward()
                    activity.binding.webView.post(SearchResultRunnable(activity, 0))
                }
            }
            5 -> {
                // 打开 WindowManagerActivity
                val intent = Intent(activity, WindowManagerActivity::class.java)
                activity.startActivity(intent)
            }
            else -> {
                // 更多菜单按钮
                AdManager.showHalfScreenAd("interstitial_ad_on_search_result", activity)
                // A fresh dialog and view are created on each click, so no listener or view state
                // carries over from an earlier opening.
                val bottomSheetDialog = 
                    BottomSheetDialog(activity, R.style.TransparentBottomSheetDialogTheme)
                // Inflating with a null root drops the XML root's layout params, and
                // setContentView then places the view in the dialog's own container.
                val bottomSheetView = LayoutInflater.from(activity)
                    .inflate(R.layout.bottom_sheet_more_menu, null)
                bottomSheetDialog.setContentView(bottomSheetView)
                
                // 设置 BottomSheet 显示监听器
                bottomSheetDialog.setOnShowListener(
                    BottomSheetShowListener(1)
                )
                
                // 更新两个按钮的状态
                SearchResultActivity.updateIncognitoButton(bottomSheetView)
                SearchResultActivity.updateNoImageButton(bottomSheetView)
                
                // 设置按钮点击事件
                val btnInvite = bottomSheetView.findViewById<LinearLayout>(R.id.btn_invite_friends)
                // If the layout lacks this id, findViewById returns null and the ?. call leaves
                // that row without a listener.
                btnInvite?.setOnClickListener(
                    SheetActionListener(activity, bottomSheetDialog, 0)
                )
                
                val btnD = bottomSheetView.findViewById<LinearLayout>(R.id.btn_d)
                btnD?.setOnClickListener(
                    SheetActionListener(activity, bottomSheetDialog, 1)
                )
                
                val btnPrivacy = bottomSheetView.findViewById<LinearLayout>(R.id.btn_privacy)
                btnPrivacy?.setOnClickListener(
                    SheetActionListener(activity, bottomSheetDialog, 2)
                )
                
                val btnAbout = bottomSheetView.findViewById<LinearLayout>(R.id.btn_about)
                btnAbout?.setOnClickListener(
                    SheetActionListener(activity, bottomSheetDialog, 3)
                )
                
                val btnIncognito = bottomSheetView.findViewById<LinearLayout>(R.id.btn_incognito)
                // These two mode rows receive the sheet view rather than the dialog, unlike the
                // SheetActionListener rows.
                btnIncognito?.setOnClickListener(
                    SearchResultModeClickListener(activity, bottomSheetView, 0)
                )
                
                val btnNoImage = bottomSheetView.findViewById<LinearLayout>(R.id.btn_no_image)
                btnNoImage?.setOnClickListener(
                    SearchResultModeClickListener(activity, bottomSheetView, 1)
                )
                
                val btnAllBookmarks = bottomSheetView.findViewById<LinearLayout>(R.id.btn_all_bookmarks)
                btnAllBookmarks?.setOnClickListener(
                    SheetActionListener(activity, bottomSheetDialog, 4)
                )
                
                val btnHistory = bottomSheetView.findViewById<LinearLayout>(R.id.btn_history)
                btnHistory?.setOnClickListener(
                    SheetActionListener(activity, bottomSheetDialog, 5)
                )
                
                // Showing the dialog triggers the BottomSheetShowListener set above.
                bottomSheetDialog.show()
            }
        }
    }
}
