/*
 * Handles taps on the home menu sheet's buttons, with mode choosing the action. Modes 0 and 1 open
 * FavoriteHistoryActivity with type "favorite" or "history". Modes 2 and 3 only show a toast. Mode
 * 4 clears stored bookmarks, history, cookies and web storage. Any other value finishes the
 * activity. Every branch dismisses the dialog it was given, and modes 3, 4 and the default branch
 * also request the dialog interstitial.
 */
package com.jalrotia.uollq.splash

import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.widget.Toast
import LogUtils.Logger2
import com.app.splash.repo.FavoriteHistoryRepository
import com.app.splash.ui.FavoriteHistoryActivity
import com.dream.common.adn.AdManager
import com.google.android.material.bottomsheet.BottomSheetDialog

class HomeMenuClickListener(
    private val activity: HomeActivity,
    private val dialog: BottomSheetDialog,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            //收藏
            0 -> {
                Logger2.logInfo("HomeActivity", "点击收藏")
                val intent = Intent(activity, FavoriteHistoryActivity::class.java)
                intent.putExtra("type", "favorite") // 传递type参数
                activity.startActivity(intent)
                dialog.dismiss()
            }

            //历史
            1 -> {
                Logger2.logInfo("HomeActivity", "点击历史")
                val intent = Intent(activity, FavoriteHistoryActivity::class.java)
                intent.putExtra("type", "history") // 传递type参数
                activity.startActivity(intent)
                dialog.dismiss()
            }

            //收藏网址
            2 -> {
                Logger2.logInfo("HomeActivity", "点击收藏网址")
                Toast.makeText(activity, "请打开一个网址", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }

            //刷新
            3 -> {
                Logger2.logInfo("HomeActivity", "点击刷新")
                Toast.makeText(activity, "当前页面不需要刷新", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
                AdManager.showHalfScreenAd("interstitial_ad_on_tab_1_dialog", activity)
            }

            //清除痕迹按钮
            4 -> {
                Logger2.logInfo("HomeActivity", "点击清除痕迹")
                // 清除痕迹
                try {
                    // 清除书签
                    val bookmarkManager = FavoriteHistoryRepository(activity)
                    // Saving an empty list through the repository empties the stored bookmarks.
                    bookmarkManager.saveBookmarks(emptyList())

                    // 清除浏览历史
                    val historyManager = FavoriteHistoryRepository(activity)
                    // History is removed by deleting its key from the repository's preferences;
                    // apply writes in the background.
                    historyManager.prefs.edit().remove(historyManager.historyKey).apply()

                    // 清除Cookie
                    CookieManager.getInstance().removeAllCookies(null)

                    // 清除WebStorage
                    WebStorage.getInstance().deleteAllData()

                    // Reached only if no step above threw. An exception skips the remaining steps
                    // and shows the failure toast instead, so later data can be left in place.
                    Toast.makeText(activity, "痕迹清除完成", Toast.LENGTH_SHORT).show()
                    Logger2.logInfo("HomeActivity", "痕迹清除完成")
                } catch (e: Exception) {
                    Logger2.logInfo("HomeActivity", "清除痕迹失败: ${e.message}")
                    Toast.makeText(activity, "清除痕迹失败", Toast.LENGTH_SHORT).show()
                }
                // Runs whether clearing succeeded or failed.
                AdManager.showHalfScreenAd("interstitial_ad_on_tab_1_dialog", activity)
                dialog.dismiss()
            }

            //退出按钮
            else -> {
                Logger2.logInfo("HomeActivity", "点击退出")
                // finish does not destroy the activity at once, so the ad call below still
                // receives it as its host.
                activity.finish()
                AdManager.showHalfScreenAd("interstitial_ad_on_tab_1_dialog", activity)
                dialog.dismiss()
            }
        }
    }

}
