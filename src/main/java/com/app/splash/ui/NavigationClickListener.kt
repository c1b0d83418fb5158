/*
 * Routes clicks on BlankFragment's search box, platform tabs and navigation-edit control, using
 * the switchId the listener was built with. Values 0 and 1 start SearchActivity, values 2 to 5
 * pass a fixed platform and its tab TextView to fragment.selectPlatform, and every other value
 * builds a bottom sheet for editing navigation sites. In the sheet, one Ref.IntRef, the
 * RecyclerView, the bottomSheet view and the adapter are shared by both tab listeners and the
 * first switchNavigationTab call, so the tabs read and change the same state. Ad display comes
 * before the sheet is shown.
 */
package com.app.splash.ui

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import LogUtils.Logger2
import com.dream.common.adn.AdManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalrotia.uollq.R
import com.jalrotia.uollq.splash.adapter.NavigationItemAdapter

import kotlin.jvm.internal.Ref

class NavigationClickListener(
    val fragment: BlankFragment,
    val switchId: Int
): View.OnClickListener {
    override fun onClick(btn1: View?) {

        // A value outside 0 to 5 opens the navigation bottom sheet.
        when(switchId) {
            0 -> {
                Logger2.d("BlankFragment", "点击搜索框，跳转到搜索页面")
                // 跳转到搜索页面
                val intent = Intent(fragment.requireActivity(), SearchActivity::class.java)
                fragment.requireActivity().startActivity(intent)
            }

            // Same as case 0, without the log line.
            1 -> {
                // 直接跳转到搜索页面
                val intent = Intent(fragment.requireActivity(), SearchActivity::class.java)
                fragment.requireActivity().startActivity(intent)
            }

            // Each platform case passes the TextView for that platform's own tab.
            2 -> {
                fragment.selectPlatform(NavigationModel.Platform.WEIBO, fragment.tvWeibo)
            }

            3 -> {
                fragment.selectPlatform(NavigationModel.Platform.DOUYIN, fragment.tvDouyin)
            }

            4 -> {
                fragment.selectPlatform(NavigationModel.Platform.TOUTIAO, fragment.tvToutiao)
            }

            5 -> {
                fragment.selectPlatform(NavigationModel.Platform.BILIBILI, fragment.tvBilibili)
            }

            else -> {
                // 创建BottomSheetDialog
                val bottomSheetDialog = BottomSheetDialog(fragment.requireContext(),R.style.AppBottomSheetDialogTheme)
                // Passing null as the inflate parent means layout params in the root of the layout
                // file are not applied to dialogView.
                val dialogView = fragment.layoutInflater.inflate(R.layout.bottom_sheet_navigation, null)
                bottomSheetDialog.setContentView(dialogView)

                bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

                // The listener runs after the sheet is shown, when the Material
                // design_bottom_sheet container exists; if that view is missing the styling is
                // skipped.
                bottomSheetDialog.setOnShowListener { dialog ->
                    val dlg = dialog as BottomSheetDialog
                    val bottomSheet = dlg.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    bottomSheet?.let {
                        it.background = null
                        // Expanded with skipCollapsed set, the sheet opens fully and never stops
                        // at the collapsed height; dragging is off, so it is closed through
                        // closeIcon or cancel.
                        BottomSheetBehavior.from(it).apply {
                            state = BottomSheetBehavior.STATE_EXPANDED
                            skipCollapsed = true
                            isHideable = true  // 设置为可滑动隐藏
                            isDraggable = false  // 禁止手动拖动
                        }
                        // 设置高度为屏幕高度的80%
                        val displayMetrics = fragment.resources.displayMetrics
                        val screenHeight = displayMetrics.heightPixels
                        // The sheet height is 80% of the screen height, truncated to whole pixels:
                        // 2000 px gives 1600 px.
                        val height = (screenHeight * 0.8).toInt()
                        it.layoutParams?.height = height
                    }
                }

                    // 获取视图
                    val recyclerView = dialogView.findViewById<RecyclerView>(R.id.navigationRecyclerView)
                    val bottomSheet = dialogView.findViewById<View>(R.id.bottomSheet)
                    val availableTab = dialogView.findViewById<TextView>(R.id.availableTab)
                    val selectedTab = dialogView.findViewById<TextView>(R.id.selectedTab)
                    val closeIcon = dialogView.findViewById<ImageView>(R.id.closeIcon)

                    // 设置RecyclerView
                    recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())

                    // One mutable int shared by both tab listeners and the initial
                    // switchNavigationTab call, so a tab click sees the index set by the others.
                    val selectedIndexRef = Ref.IntRef()
                    // 创建Adapter
                    val navigationAdapter = NavigationItemAdapter(
                        SiteListCallback(
                            0, // 使用不同的标识符来区分不同类型的回调
                            fragment,
                            recyclerView
                        )
                    )
                    // The adapter's SiteListCallback runs in mode 0 with this RecyclerView as its
                    // target, the type that mode casts target to.
                    recyclerView.adapter = navigationAdapter
                    // Tab切换监听器
                    availableTab?.setOnClickListener(BlankFragmentClickListener(availableTab,fragment, selectedTab,selectedIndexRef,recyclerView,bottomSheet,navigationAdapter,0))
                    // Both tab listeners get the same arguments and differ only in the final
                    // value, 0 for the available tab and 1 for the selected tab.
                    selectedTab?.setOnClickListener(BlankFragmentClickListener(availableTab, fragment,selectedTab, selectedIndexRef,recyclerView,bottomSheet,navigationAdapter,1))
                    closeIcon?.setOnClickListener {
                        bottomSheetDialog.dismiss()
                    }
                    // Tab 0 is applied before the sheet is shown, so it opens on the available
                    // list.
                    BlankFragment.switchNavigationTab(availableTab, fragment, selectedTab, selectedIndexRef, recyclerView, bottomSheet, navigationAdapter, 0) // 先显示可用导航Tab

                // 显示弹窗前展示半屏插屏广告
                AdManager.showHalfScreenAd("interstitial_ad_on_tab_1_dialog", fragment.requireActivity())
                
                // The ad call comes first, then the sheet is shown.
                bottomSheetDialog.show()
            }
        }
    }
}
