/*
 * Hosts the main screen: a navigation host wired to a bottom bar whose taps either post event-bus
 * messages or open bottom-sheet dialogs for windows and the menu. initData sets a flag that the
 * next onStart turns into a single home interstitial, and any "toFragment" event schedules a
 * delayed tab ad. initView sets the preference stores behind AppUtils and DeviceUtils when none is
 * set yet; the companion helpers read them to draw the mode items. The menu sheet gives its
 * buttons to HomeMenuClickListener and ModeToggleListener, and ModeToggleListener calls back into
 * the companion helpers after each toggle.
 */
package com.jalrotia.uollq.splash

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.browser.window.BrowserWindowManager
import app.concurrent.DeviceUtils
import app.util.AppUtils
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalrotia.uollq.R
import com.jalrotia.uollq.databinding.ActivityHomeBinding
import com.jalrotia.uollq.databinding.ActivityWindowManagerBinding
import com.app.splash.ui.WindowSheet
import kotlinx.coroutines.launch

class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    // 添加广告显示标志
    private var pendingHomeAd = false
    companion object {
        /**
         * Payload posted on "to_fragment_bundle" when the home item is tapped.
         */
        private const val defaultCode = 0

        //更新无痕模式按钮状态
        fun updateIncognitoItem(dialogView: View) {
            // If the item is missing from dialogView, the ?. chain leaves icon and text null and
            // the method changes nothing.
            val incognitoItem = dialogView.findViewById<LinearLayout>(R.id.btn_mode_no_track)
            val incognitoIcon = incognitoItem?.findViewById<ImageView>(R.id.mode_no_track)
            val incognitoText = incognitoItem?.findViewById<TextView>(R.id.tv_mode_no_track)

            // The label offers the opposite action: in incognito it offers to exit, otherwise to
            // enter.
            if (AppUtils.isIncognitoMode()) {
                incognitoIcon?.setImageResource(R.drawable.ic_incognito)
                incognitoText?.text = "退出无痕"
            } else {
                incognitoIcon?.setImageResource(R.drawable.ic_incognito_night)
                incognitoText?.text = "无痕模式"
            }
        }

        //更新无图模式按钮状态
        fun updateNoImageItem(dialogView: View) {
            val noTrackItem = dialogView.findViewById<LinearLayout>(R.id.btn_mode_no_image)
            val noTrackIcon = noTrackItem?.findViewById<ImageView>(R.id.mode_no_image)
            val noTrackText = noTrackItem?.findViewById<TextView>(R.id.tv_mode_no_image)

            // A null prefs store and a missing key both count as off, because only an exact true
            // passes == true.
            if (DeviceUtils.prefs?.getBoolean("is_no_image_mode", false) == true) {
                noTrackIcon?.setImageResource(R.drawable.ic_no_image_night)
                noTrackText?.text = "退出无图"
            } else {
                noTrackIcon?.setImageResource(R.drawable.ic_no_image)
                noTrackText?.text = "无图模式"
            }
        }

    }

    /**
     * Only arms the flag; onStart shows the ad.
     */
    override fun initData() {
        // 设置待显示广告的标志
        pendingHomeAd = true

    }

    /**
     * 初始化View
     */
    override fun initView() {

        // 初始化无痕模式
        if (AppUtils.preferences == null) {
            // Filled only when unset, so a store already set elsewhere is kept; each mode has its
            // own preferences file.
            AppUtils.preferences = getSharedPreferences("incognito_mode", MODE_PRIVATE)
        }

        // 初始化无图模式
        if (DeviceUtils.prefs == null) {
            DeviceUtils.prefs = getSharedPreferences("no_image_mode", MODE_PRIVATE)
        }

        val windowManager = BrowserWindowManager.getInstance(this)
        // 已有窗口时整理窗口列表
        if (windowManager.windows.sortedWith(compareBy({ !it.isPinned }, { it.orderIndex })).isNotEmpty()) {
            windowManager.sortWindows()
        }

        // The cast throws if nav_host_fragment is not a NavHostFragment; setupWithNavController
        // then links the bar to navController.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        binding.bottomNavigation.setupWithNavController(navController)

        // 设置导航项样式
        binding.bottomNavigation.itemIconTintList = null

    }

    override fun observeData() {
        // 观测跳转Fragment
        LiveEventBus.get<Any>("toFragment").observe(this) {
            // Any value on "toFragment" triggers it. The coroutine runs in lifecycleScope, so it
            // is cancelled if the activity is destroyed during the 500 ms wait.
            lifecycleScope.launch { showTabOneAdAfterDelay() }
        }
    }

    /**
     * 初始化事件
     */
    override fun initListener() {
        // 处理底部导航项点击事件
        binding.bottomNavigation.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {

                // Returning true marks home as selected; every other item returns false so the
                // highlighted tab stays where it was.
                R.id.nav_home -> {
                    // 返回首页时显示广告
                    LiveEventBus.get<Any>("to_fragment_bundle").post(defaultCode)
                    true
                }

                // Opens a sheet rather than a destination.
                R.id.nav_window -> {
                    // 显示窗口管理器
                    showWindowsBottomSheet()
                    false // 返回false，不选中该项
                }

                R.id.nav_tools -> {
                    // 显示菜单管理器
                    showMenuBottomSheet()
                    false // 返回false，不选中该项
                }

                // Back and forward are sent as events carrying true, for whichever observer holds
                // the web page.
                R.id.nav_back -> {
                    // 触发返回事件
                    LiveEventBus.get<Any>(Constant.Key.WEB_BACK).post(true)
                    false // 返回false，不选中该项
                }

                R.id.nav_forward -> {
                    // 触发前进事件
                    LiveEventBus.get<Any>(Constant.Key.WEB_FORWARD).post(true)
                    false // 返回false，不选中该项
                }

                else -> false
            }
        }
    }

    /**
     * 显示窗口管理器
     */
    private fun showWindowsBottomSheet() {
        // A new dialog is built on each tap. WindowSheet fills the window_manage view and receives
        // a callback that dismisses this dialog.
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.show_webview_manage)
        // The windows and their actions, as on the result page's windows sheet.
        WindowSheet(this, ActivityWindowManagerBinding.bind(dialog.findViewById<View>(R.id.window_manage)!!)) { dialog.dismiss() }
        // 默认展开
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Set before show so the listener runs when the sheet appears; mode 1 clears the sheet
        // background.
        dialog.setOnShowListener(BottomSheetShowListener(1))

        dialog.show()
    }

    /**
     * 显示菜单管理器
     */
    private fun showMenuBottomSheet() {
        // The content must be set first so the findViewById lookups below find the buttons; any
        // missing button is skipped by ?.
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.activity_main_menu)
        // 更新无痕模式图标和文字
        updateIncognitoItem(dialog.window!!.decorView)
        // 更新无图模式图标和文字
        updateNoImageItem(dialog.window!!.decorView)

        // 收藏
        dialog.findViewById<View>(R.id.btn_favorite)?.setOnClickListener(HomeMenuClickListener(this, dialog, 0))

        // 历史
        dialog.findViewById<View>(R.id.btn_history)?.setOnClickListener(HomeMenuClickListener(this, dialog, 1))

        // 收藏网址
        dialog.findViewById<View>(R.id.btn_collect_site)?.setOnClickListener(HomeMenuClickListener(this, dialog, 2))

        // 刷新
        dialog.findViewById<View>(R.id.btn_refresh)?.setOnClickListener( HomeMenuClickListener(this, dialog, 3))

        // 无痕模式
        dialog.findViewById<View>(R.id.btn_mode_no_track)?.setOnClickListener (ModeToggleListener (this, dialog.window!!.decorView, 0))

        // 无图模式
        dialog.findViewById<View>(R.id.btn_mode_no_image)?.setOnClickListener( ModeToggleListener (this, dialog.window!!.decorView, 1))

        // 清除痕迹按钮
        dialog.findViewById<View>(R.id.btn_clear)?.setOnClickListener( HomeMenuClickListener(this, dialog, 4))

        // 退出按钮
        dialog.findViewById<View>(R.id.btn_exit)?.setOnClickListener( HomeMenuClickListener(this, dialog, 5))

        // Mode 0 clears the sheet background once shown.
        dialog.setOnShowListener(BottomSheetShowListener(0))
        dialog.show()
    }

    /**
     * 初始化 initExtra 做一些其它操作，如获取bundle等等
     */
    override fun initExtra() {
    }

    override fun onStart() {
        super.onStart()
        // 在 onStart() 中显示待显示的广告
        if (pendingHomeAd) {
            // The flag is reset right after, so the ad is requested only once for each time
            // initData arms it.
            AdManager.showHalfScreenAd("interstitial_ad_on_home", this)
            pendingHomeAd = false
        }
    }


}
