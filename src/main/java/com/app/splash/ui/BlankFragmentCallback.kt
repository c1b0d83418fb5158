/*
 * Handles three kinds of callback from BlankFragment, picked by switchId: 0 loads hot-search
 * results into the grid adapter, 1 opens a search for a clicked hot-search item, and every other
 * value shows a dialog for deleting a navigation site. Each branch casts the untyped argument to
 * the type it expects, so the caller must pair each switchId with the matching payload. The delete
 * dialog edits fragment.navigationSites, then calls saveNavigationSites and renderNavigationSites
 * in that order.
 */
package com.app.splash.ui

import android.app.Dialog
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView

import LogUtils.Logger2
import com.dream.common.adn.AdManager
import com.jalrotia.uollq.R
import com.jalrotia.uollq.splash.model.HotSearchItem
import com.jalrotia.uollq.splash.model.HotSearchResponse

class BlankFragmentCallback(
    val fragment: BlankFragment,
    val switchId: Int
): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (switchId) {
            0 -> {
                // A null response is skipped without a log. A non-null value of any other type
                // throws ClassCastException here.
                val response: HotSearchResponse? = p1 as HotSearchResponse?
                if (response != null) {
                            Logger2.d("BlankFragment", "收到热搜数据: ${response.platform.displayName}, ${response.items.size}条")
                            val adapter = fragment.hotSearchAdapter
                            val newItems = response.items
                            // 网格最多显示12条
                            val items = adapter.items
                            // The adapter's own list is cleared and refilled in place, keeping at
                            // most the first 12 items: a response of 20 items shows 12, and one of
                            // 5 shows all 5.
                            items.clear()
                            items.addAll(newItems.take(12))
                            Log.d("HotSearchGridAdapter", "网格Adapter接收到数据: ${newItems.size}条，显示: ${items.size}条")
                            Log.d("HotSearchGridAdapter", "前3条标题: ${items.take(3).map { it.title }}")
                            adapter.notifyDataSetChanged()
                            // View.post queues the layout request on the view's message queue, so
                            // it runs after this callback returns.
                            fragment.rvHotSearch.post {
                                fragment.rvHotSearch.requestLayout()
                            }
                        }
            }

            1 -> {
                // A non-null cast, so a null or non-HotSearchItem argument throws.
                val item=p1 as HotSearchItem
                Logger2.d("BlankFragment", "点击热搜: ${item.title}")
                    fragment.openSearch(item.title)
 
            }

            else -> {
                // This branch runs for every switchId other than 0 and 1, so any such value must
                // come with a NavigationSite.
                val site=p1 as NavigationModel.NavigationSite
                val dialog = Dialog(fragment.requireContext())
                val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_delete_navigation, null)
                dialog.setContentView(dialogView)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.setCancelable(true)

                dialog.window?.let { window ->
                    val params = window.attributes
                    // The dialog is 280 dp wide, converted to pixels: at density 3.0 that is 840
                    // px.
                    params.width = (280 * fragment.resources.displayMetrics.density).toInt()
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT
                    window.attributes = params
                }

                val contentTextView = dialogView.findViewById<ImageView>(R.id.dialogConfirm)
                val cancelButton = dialogView.findViewById<ImageView>(R.id.dialogCancel)

                // Confirm removes every entry whose id matches, not only the first one, then
                // saves, re-renders and closes the dialog.
                contentTextView.setOnClickListener {
                            site.let {
                                fragment.navigationSites.removeAll { s -> s.id == it.id }
                                fragment.saveNavigationSites()
                                fragment.renderNavigationSites()
                                dialog.dismiss()
                            }
                        }
                cancelButton.setOnClickListener {
                            dialog.dismiss()
                        }

                // 显示弹窗前展示半屏插屏广告
                AdManager.showHalfScreenAd("interstitial_ad_on_tab_1_dialog", fragment.requireActivity())
                
                // AdManager.showHalfScreenAd is called before dialog.show, so the ad request
                // starts before the dialog appears.
                dialog.show()
            }
        }
    }
}
