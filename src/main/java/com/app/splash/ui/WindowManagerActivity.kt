/*
 * Shows the browser's windows as a two-column card grid where the user can open, close, add or
 * clear them, and shows one interstitial ad on start. initView builds the shared windowManager and
 * the adapter, and the card callbacks and button listeners call back into addWindow and
 * refreshWindowList here. Every change goes through windowManager, is saved, and is then redrawn
 * from a list sorted by timestamp. Opening or adding a window starts SearchResultActivity and
 * finishes this screen.
 */
package com.app.splash.ui

import android.content.Intent
import android.graphics.Color
import android.widget.Toast
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.browser.window.BrowserWindowManager
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.jalrotia.uollq.databinding.ActivityWindowManagerBinding
import com.jalrotia.uollq.splash.adapter.WindowAdapter
import com.jalrotia.uollq.splash.vm.MainViewModel
import LogUtils.Logger2

class WindowManagerActivity : BaseActivity<ActivityWindowManagerBinding>() {
    
    /**
     * Assigned in initView, and since it is lateinit, reading it before initView has run throws.
     */
    lateinit var windowManager: BrowserWindowManager
    lateinit var windowAdapter: WindowAdapter
    /**
     * Set in initData and cleared in onStart once the ad is requested, so each initData call leads
     * to at most one ad.
     */
    var adPending = false // 延迟显示广告标识
    
    /**
     * ViewModel 实例
     */
    private val viewModel: MainViewModel by injectViewModel()
    
    /**
     * 返回子类的 ViewModel 实例
     */
    override fun createViewModel(): BaseViewModel = viewModel
    
    override fun initExtra() {
    }
    
    override fun initData() {
        
        if (windowManager.windows.sortedBy { it.timestamp }.isEmpty()) {
            Logger2.logDebug(TAG, "当前没有窗口，等待用户浏览时自动创建")
        } else {
            // 窗口排序
            windowManager.sortWindows()
        }
        
        // 刷新窗口列表
        refreshWindowList()
        
        adPending = true
    }
    
    override fun initView() {
        window.statusBarColor = Color.parseColor("#4A4A4A") // 深灰色状态栏
        // 初始化窗口管理器
        windowManager = BrowserWindowManager.getInstance(this)
        
        // 初始化适配器
        windowAdapter = WindowAdapter(
            onWindowClick = WindowEventHandler(this, 0),
            onWindowClose = WindowEventHandler(this, 1)
        )
        
        // 设置RecyclerView - 瀑布流布局（2列）
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // 使用GAP_HANDLING_NONE避免重排
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.recyclerView.layoutManager = staggeredGridLayoutManager
        
        binding.recyclerView.adapter = windowAdapter
        
        // 启用嵌套滚动
        binding.recyclerView.isNestedScrollingEnabled = true
        
        Logger2.logDebug(TAG, "初始化窗口管理页面")
    }
    
    override fun observeData() {
    }
    
    override fun initListener() {
        // 移动图标点击事件
        binding.actionMove.setOnClickListener(WindowClickListener(this, 0))
        
        // 添加窗口点击事件
        binding.actionAdd.setOnClickListener(WindowClickListener(this, 1))
        
        // 清空按钮点击事件
        binding.actionDelete.setOnClickListener(WindowClickListener(this, 2))
    }
    
    /**
     * 添加首页窗口并打开
     */
    fun addWindow() {
        // 检查窗口数量限制（上限20个）
        if (windowManager.windows.size >= 20) {
            // The limit is checked before windowManager is asked, so with 20 windows nothing is
            // added and only this toast shows.
            Toast.makeText(this, "窗口数量已达上限(20个)，无法添加更多窗口", Toast.LENGTH_SHORT).show()
            return
        }
        
        // 使用统一的窗口列表管理函数添加窗口
        val added = windowManager.addWindow(
            title = "首页",
            url = "app://home",
        )
        
        // added is false when windowManager refuses the window, and then the screen stays open
        // with an error toast.
        if (added) {
            // 成功添加窗口，刷新界面
            refreshWindowList()
            
            Logger2.logDebug(TAG, "添加新窗口成功")
            
            // 自动打开新添加的窗口
            val intent = Intent(this@WindowManagerActivity, SearchResultActivity::class.java).apply {
                putExtra("search_url", "app://home")
                putExtra("search_keyword", "首页")
                // 标记跳转来源
                putExtra("jump_source", "window_manager")
                // 标记是从窗口管理页面跳转过来的
                putExtra("from_window_manager", true)
            }
            // Unlike openWindow in WindowEventHandler, no window_id extra is passed for the new
            // window.
            startActivity(intent)
            finish()

        } else {
            Toast.makeText(this,"添加窗口失败", Toast.LENGTH_SHORT).show()
            Logger2.logError(TAG,"添加窗口失败")
        }
    }
    
    /**
     * 刷新窗口列表
     */
    fun refreshWindowList() {
        // sortedBy returns a new list, oldest timestamp first, so the adapter gets a fresh list
        // each time rather than the live windows list.
        val sortedWindows = windowManager.windows.sortedBy { it.timestamp }
        windowAdapter.submitList(sortedWindows)
        Logger2.logDebug(TAG, "加载窗口列表: ${sortedWindows.size} 个窗口")
        
        // 窗口列表为空时记录日志
        if (sortedWindows.isEmpty()) {
            Logger2.logDebug(TAG, "当前没有窗口，显示空列表")
        }
    }
    
    override fun onResume() {
        // Refreshing on every resume picks up windows changed while another screen was in front.
        super.onResume()
        // 刷新列表
        refreshWindowList()
    }
    
    override fun onStart() {
        super.onStart()
        
        // 处理广告显示
        if (adPending) {
            // The flag is cleared right after this request, so coming back to this screen does not
            // show the ad again.
            AdManager.showHalfScreenAd("interstitial_ad_on_window", this)
            adPending = false
        }
    }
    
    companion object {
        private const val TAG = "WindowManagerActivity"
    }
}
