/*
 * Shows a hot-search list for one of four platforms, picked from the fragment arguments and
 * changed by tapping a tab. initView reads the arguments, gets the view model, caches the tab
 * views and sets up the list. bindClickListeners and highlightTab use those lateinit views, so
 * they need initView to have run first. Loading goes through loadHotSearch to the view model, and
 * the observer passes each new list to HotSearchCallback. The platform field holds the current
 * selection and is shared by item clicks, tab switching and loading.
 */
package com.app.splash.ui

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dream.baselib.base.BaseFragment
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.jalrotia.uollq.databinding.FragmentSearchBinding
import com.jalrotia.uollq.splash.adapter.HotSearchAdapter
import com.jalrotia.uollq.splash.vm.MainViewModel
import NavigationModel.Platform
import LogUtils.Logger2

class SearchFragment : BaseFragment<FragmentSearchBinding>() {
    
    lateinit var viewModel: MainViewModel
    lateinit var hotSearchAdapter: HotSearchAdapter
    /**
     * Stays WEIBO when there are no arguments or the platform name is not recognised.
     */
    var platform = Platform.WEIBO
    var searchKeyword: String = ""
    
    // UI组件缓存
    lateinit var weiboTab: TextView
    lateinit var douyinTab: TextView
    lateinit var toutiaoTab: TextView
    lateinit var bilibiliTab: TextView
    lateinit var hotSearchList: RecyclerView

    override fun initView() {
        // 从Bundle中获取搜索关键词
        arguments?.let { bundle ->
            searchKeyword = bundle.getString("search_keyword", "")
            // A missing key gives the empty string, so the when below falls to else and picks
            // WEIBO.
            val platformName = bundle.getString("platform", "")
            
            Logger2.log("SearchFragment", "initView - 接收参数: searchKeyword='$searchKeyword', platformName='$platformName'")
            
            // 根据传入的平台名称设置当前平台
            platform = when (platformName) {
                "微博" -> Platform.WEIBO
                "抖音" -> Platform.DOUYIN
                "今日头条" -> Platform.TOUTIAO
                "哔哩哔哩" -> Platform.BILIBILI
                else -> Platform.WEIBO
            }
            
            Logger2.log("SearchFragment", "initView - 设置平台: " + platform.displayName)
        } ?: run {
            Logger2.log("SearchFragment", "initView - 没有接收到参数，使用默认平台: " + platform.displayName)
        }
        
        // The view model is scoped to the activity, so every fragment in that activity gets the
        // same instance.
        viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        
        // 缓存UI组件
        weiboTab = binding!!.fourthTextView
        douyinTab = binding!!.secondTextView
        toutiaoTab = binding!!.thirdTextView
        bilibiliTab = binding!!.firstTextView
        hotSearchList = binding!!.recyclerView
        
        hotSearchAdapter = HotSearchAdapter()
        hotSearchList.layoutManager = LinearLayoutManager(requireContext())
        hotSearchList.adapter = hotSearchAdapter
        hotSearchList.isNestedScrollingEnabled = true
        // The clicked item is mapped back to its position, and that position is looked up in the
        // view model's list. If indexOf returns -1 or the list is shorter, getOrNull yields null
        // and the click does nothing.
        hotSearchAdapter.onItemClick = { item -> val idx = hotSearchAdapter.items.indexOf(item)
            viewModel.currentPlatformHotSearch.value?.getOrNull(idx)?.let { systemLanguage ->
                viewModel.setPendingItem(systemLanguage, platform.displayName)
                
                HotSearchCallback(this, 1)(systemLanguage)
            }
        }
        
        // 初始化数据
        viewModel.initializeData()
        
        // 设置初始tab状态
        highlightTab(platform)
    }

    override fun observeData() {
        // Bound to viewLifecycleOwner. It passes the backing field's current value rather than the
        // emitted systemLanguages argument.
        viewModel.currentPlatformHotSearch.observe(viewLifecycleOwner, { systemLanguages ->
            HotSearchCallback(this, 0)(viewModel._currentPlatformHotSearch.value)
        })
    }

    override fun bindClickListeners() {
        // Indices 0 to 3 go to weibo, douyin, toutiao and bilibili in that order.
        weiboTab.setOnClickListener(SearchFragmentClickListener(this, 0))
        douyinTab.setOnClickListener(SearchFragmentClickListener(this, 1))
        toutiaoTab.setOnClickListener(SearchFragmentClickListener(this, 2))
        bilibiliTab.setOnClickListener(SearchFragmentClickListener(this, 3))
    }

    override fun initEvents() {
    }
    
    /**
     * Only requests data. Neither platform nor the tab highlight changes here.
     */
    fun loadHotSearch(p: Platform) {
        Logger2.log("SearchFragment", "加载热搜数据: " + p.displayName)
        // 不进行平台切换，只加载热搜数据
        viewModel.loadPlatformHotSearch(p)
    }

    fun switchPlatform(p: Platform) {
        // Tapping the already selected tab returns early, so no ad is shown and nothing is
        // reloaded.
        if (platform == p) return
        platform = p
        
        // 先显示插屏广告
        AdManager.showHalfScreenAd(
            "interstitial_ad_on_search_type",
            requireActivity()
        )
        
        // 立即更新UI
        highlightTab(p)
        
        // 加载新平台的热搜数据
        loadHotSearch(p)
    }
    
    /**
     * Resets all four tabs, then styles the chosen one. For example, DOUYIN gets orange 20sp bold
     * while the others stay grey at 16sp.
     */
    fun highlightTab(p: Platform) {
        // 重置所有tab样式 - 使用缓存的引用
        resetTabStyle(weiboTab)
        resetTabStyle(douyinTab)
        resetTabStyle(toutiaoTab)
        resetTabStyle(bilibiliTab)

        // 设置选中tab样式
        val t = when (p) {
            Platform.WEIBO -> weiboTab
            Platform.DOUYIN -> douyinTab
            Platform.TOUTIAO -> toutiaoTab
            Platform.BILIBILI -> bilibiliTab
        }
        t.setTextColor(Color.parseColor("#FF6905"))
        t.textSize = 20f
        t.typeface = Typeface.DEFAULT_BOLD
    }

    override fun initData() {
        // Loads whatever platform initView picked from the arguments.
        Logger2.log("SearchFragment", "initData - 当前平台: " + platform.displayName)
        
        // 根据传入的参数加载相应平台的热搜数据
        loadHotSearch(platform)
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    companion object {
        /**
         * Also clears the background, which highlightTab never sets back.
         */
        fun resetTabStyle(tab: TextView) {
            tab.setTextColor(Color.parseColor("#AAAAAA"))
            tab.textSize = 16f
            tab.typeface = Typeface.DEFAULT
            tab.background = null
        }
    }
}
