/*
 * Shows a home tab with a search box, a row of user-added navigation shortcuts and a hot-search
 * grid for the selected platform. initView reads the saved shortcut list from preferences as JSON
 * into navigationSites and builds one icon-and-label view for each entry. It also sets up the grid
 * so that a tapped item goes through openSearch. The platform tabs change currentPlatform, restyle
 * the four labels and ask the activity-shared MainViewModel to load that platform's list, whose
 * LiveData is observed here. Changes to navigationSites are written back by saveNavigationSites
 * and shown again by renderNavigationSites.
 */
package com.app.splash.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dream.baselib.base.BaseFragment
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.google.gson.reflect.TypeToken
import com.jalrotia.uollq.R
import com.jalrotia.uollq.databinding.FragmentBlankBinding
import com.jalrotia.uollq.splash.adapter.HotSearchGridAdapter
import com.jalrotia.uollq.splash.adapter.NavigationItemAdapter
import com.app.splash.repo.FavoriteHistoryRepository
import com.app.splash.repo.NavigationSitesRepository
import com.jalrotia.uollq.splash.vm.MainViewModel
import app.favicon.FaviconUtils
import NavigationModel.Platform
import com.jalrotia.uollq.splash.model.NavigationSite
import java.lang.reflect.Type
import java.net.URLEncoder
import kotlin.jvm.internal.Ref

class BlankFragment : BaseFragment<FragmentBlankBinding>() {

    // 视图模型
    private lateinit var viewModel: MainViewModel
    
    // 适配器和仓库
    lateinit var hotSearchAdapter: HotSearchGridAdapter
    /**
     * switchNavigationTab in the companion reads this through its fragment argument. It is
     * assigned only in initView, so calling that function earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var favoriteHistoryRepository: FavoriteHistoryRepository
    private lateinit var navigationSitesRepository: NavigationSitesRepository
    
    // RecyclerView
    lateinit var rvHotSearch: RecyclerView
    
    // 统一标签引用
    lateinit var tvWeibo: TextView
    /**
     * These four labels are assigned from the binding in initView. bindClickListeners and
     * selectPlatform both use them, so those calls must come after initView.
     */
    lateinit var tvDouyin: TextView
    lateinit var tvToutiao: TextView
    lateinit var tvBilibili: TextView

    // 广告
    private var showAdOnStart = false

    /**
     * Starts as WEIBO without any tab being restyled by this class. Because selectPlatform returns
     * early for the current platform, tapping the Weibo tab first does nothing.
     */
    private var currentPlatform: Platform = Platform.WEIBO
    
    // 常用网站列表
    val navigationSites = mutableListOf<NavigationSite>()
    

    override fun initView() {
        // The provider is scoped to the activity, so this fragment shares one MainViewModel
        // instance with the activity's other users. getViewModel returns this field, so it must be
        // set before that is called.
        viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        
        // 显示广告
        AdManager.showInforStreamAd(
            "info_ad_on_tab_1",
            requireActivity(),
            binding.container
        )
        

        favoriteHistoryRepository = FavoriteHistoryRepository(requireContext())
        navigationSitesRepository = NavigationSitesRepository(requireContext())
        // 从本地读取已添加的导航网站
        val json = navigationSitesRepository.prefs.getString("added_navigation_sites", "[]")
        // The anonymous TypeToken subclass keeps the generic List<NavigationSite> type, which
        // erasure would otherwise drop, so Gson builds NavigationSite elements.
        val type: Type = object : TypeToken<List<NavigationSite>>() {}.type
        val savedSites: List<NavigationSite> =
            navigationSitesRepository.gson.fromJson<List<NavigationSite>>(json, type) ?: emptyList()
        // Clearing first means that running initView again, such as when the view is recreated,
        // replaces the list rather than appending duplicates.
        navigationSites.clear()
        navigationSites.addAll(savedSites)
        LogUtils.Logger2.d("BlankFragment", "加载导航网站: ${savedSites.size} 个")
        
        // Any exception from this first render is only logged. The later call renders again when
        // the list is not empty.
        try {
            renderNavigationSites()
        } catch (e: Exception) {
            LogUtils.Logger2.d("BlankFragment", "binding 还未初始化，稍后刷新")
        }
        
        // 初始化标签引用
        tvWeibo = binding.tvWeibo
        tvDouyin = binding.tvDouyin
        tvToutiao = binding.tvToutiao
        tvBilibili = binding.tvBilibili
        
        // 初始化RecyclerView引用
        rvHotSearch = binding.rvHotSearch
        if (navigationSites.isNotEmpty()) {
            renderNavigationSites()
        }

        
        // 初始化热搜RecyclerView
        hotSearchAdapter = HotSearchGridAdapter()
        val gridLayoutManager = WrappingGridLayoutManager(requireContext())

        rvHotSearch.layoutManager = gridLayoutManager
        rvHotSearch.adapter = hotSearchAdapter
        
        // 禁用RecyclerView自身的嵌套滚动
        rvHotSearch.isNestedScrollingEnabled = false
        // false tells the RecyclerView that adapter changes can alter its own size, so it
        // re-measures when the hot-search list changes.
        rvHotSearch.setHasFixedSize(false)
        
        // 设置点击监听
        hotSearchAdapter.itemClickListener = { item ->
            openSearch(item.title)
        }
        
        // 加载默认数据
        viewModel.initializeData()
    }
    
    override fun observeViewModel() {
        // 观察热搜数据变化
        viewModel.currentPlatformHotSearch.observe(viewLifecycleOwner) { items ->
            BlankFragmentCallback(this, 0)(viewModel._currentPlatformHotSearch.value)
        }
    }
    
    /**
     * 打开搜索结果页面
     */
    fun openSearch(keyword: String) {
        LogUtils.Logger2.d("BlankFragment", "跳转到搜索结果页面: $keyword")
        
        // 处理搜索关键词，支持直接输入网站URL或普通搜索
        val searchUrl = when {
            keyword.startsWith("http://") || keyword.startsWith("https://") -> keyword
            keyword.contains(".") && !keyword.contains(" ") -> keyword
            else -> "https://www.baidu.com/s?wd=${URLEncoder.encode(keyword, "UTF-8")}"
        }
        
        // 启动搜索结果Activity
        val intent = Intent(requireContext(), SearchResultActivity::class.java).apply {
            // SearchResultActivity receives the URL, the raw keyword and a fixed "navigation"
            // source under these three keys.
            putExtra("search_url", searchUrl)
            putExtra("search_keyword", keyword)
            putExtra("jump_source", "navigation")
        }
        startActivity(intent)
    }

    override fun bindClickListeners() {
        // 绑定搜索框和搜索按钮的点击事件（打开搜索页面）
        binding.searchInput.setOnClickListener(NavigationClickListener(this, 0))
        binding.searchButton.setOnClickListener(NavigationClickListener(this, 1))
        // 绑定标签点击
        tvWeibo.setOnClickListener {
            selectPlatform(Platform.WEIBO, tvWeibo)
        }
        tvDouyin.setOnClickListener {
            selectPlatform(Platform.DOUYIN, tvDouyin)
        }
        tvToutiao.setOnClickListener {
            selectPlatform(Platform.TOUTIAO, tvToutiao)
        }
        tvBilibili.setOnClickListener {
            selectPlatform(Platform.BILIBILI, tvBilibili)
        }
        // Fetches the current platform's list again, even if it is unchanged and still cached.
        binding.tvRefresh.setOnClickListener { viewModel.fetchHotSearchFromNetwork(currentPlatform) }
        binding.layoutNavigationSites.findViewById<View>(R.id.action_add).setOnClickListener(NavigationClickListener(this, 6))
    }
    
    /**
     * 选择平台
     */
    fun selectPlatform(platform: Platform, selectedTab: TextView) {
        // The early return also skips the ad, the restyle and the reload when the same tab is
        // tapped again.
        if (currentPlatform == platform) return

        currentPlatform = platform
        // 展示广告
        AdManager.showHalfScreenAd(
            "interstitial_ad_on_tab_1_type",
            requireActivity()
        )

        // 重置所有标签样式
        resetTabStyle(tvWeibo)
        resetTabStyle(tvDouyin)
        resetTabStyle(tvToutiao)
        resetTabStyle(tvBilibili)
        
        // 突出显示选中的标签
        selectedTab.apply {
            // Selected style is orange, 20sp and bold. resetTabStyle turns the other three back to
            // grey and 16sp.
            setTextColor(Color.parseColor("#FF6905"))
            textSize = 20f
            typeface = Typeface.DEFAULT_BOLD
        }
        
        // 刷新热搜数据
        loadHotSearch(platform)
    }
    
    /**
     * 重置标签样式
     */
    private fun resetTabStyle(tab: TextView) {
        tab.apply {
            setTextColor(Color.parseColor("#AAAAAA"))
            textSize = 16f
            typeface = Typeface.DEFAULT
            // Clearing the background removes any drawable set on the tab, so a highlight
            // background would not survive a switch.
            background = null
        }
    }
    
    /**
     * 加载指定平台的热搜
     */
    private fun loadHotSearch(platform: Platform) {
        LogUtils.Logger2.d("BlankFragment", "加载热搜数据: ${platform.displayName}")
        // Only logs and delegates. The result comes back through the LiveData watched in
        // observeViewModel, not as a return value.
        viewModel.loadPlatformHotSearch(platform)
    }
    
    /**
     * 渲染导航网站（使用 LinearLayout 平铺）
     */
    fun renderNavigationSites() {
        val layout = binding.layoutNavigationSites
        // The "+" view is looked up before removeAllViews so a reference to it survives. It is
        // then added back as the last child; looking it up after the removal would find nothing.
        val actionAdd = layout.findViewById<LinearLayout>(R.id.action_add)

        // 移除所有子 View（包括“+”，稍后重新添加）
        layout.removeAllViews()

        navigationSites.forEach { site ->
            val itemLayout = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                // These dp-to-px conversions truncate. At density 3.0, 8dp padding is 24px, the
                // 48dp icon is 144px, the 4dp margin is 12px and the 60dp label width is 180px.
                val density = resources.displayMetrics.density
                val itemPadding = (8 * density).toInt()
                setPadding(itemPadding, itemPadding, itemPadding, itemPadding)  // 内边距 8dp -> px
                val typedValue = TypedValue()
                // Resolves the theme's borderless selectable background attribute to a resource
                // id. This gives the clickable tile pressed feedback without a visible box.
                context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)
                setBackgroundResource(typedValue.resourceId)
                isClickable = true
                isFocusable = true
            }

            val iconSize = (48 * resources.displayMetrics.density).toInt()
            val iconMargin = (4 * resources.displayMetrics.density).toInt()
            val iconView = ImageView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            FaviconUtils.setFavicon(iconView, site.iconUrl)

            val nameView = TextView(requireContext()).apply {
                text = site.name
                textSize = 12f
                setTextColor(Color.parseColor("#333333"))
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                isSingleLine = true
                setHorizontallyScrolling(false)
                gravity = Gravity.CENTER
                val itemWidth = (60 * resources.displayMetrics.density).toInt()
                layoutParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    it.topMargin = iconMargin
                }
            }

            itemLayout.addView(iconView)
            itemLayout.addView(nameView)

            itemLayout.setOnClickListener {
                // The site's URL goes through the same rules as typed text, so a stored address
                // without a scheme is passed on as-is because it contains a dot.
                openSearch(site.url)
            }
            // A long press opens the edit popup: rename (SiteListCallback 1) or delete after a
            // confirmation (BlankFragmentCallback), which saves the new list and rebuilds the row.
            itemLayout.setOnLongClickListener {
                SiteEditPopup(requireContext(), site, SiteListCallback(1, this, site), BlankFragmentCallback(this, 2)).show()
                // Returning true consumes the long press, so the click listener does not also open
                // the site when the finger lifts.
                true
            }

            layout.addView(itemLayout)
        }
        // 把“+”放到最后
        layout.addView(actionAdd)
        LogUtils.Logger2.d("BlankFragment", "刷新导航网站显示，当前有 ${navigationSites.size} 个网站")
    }
    
    /**
     * 保存导航网站列表
     */
    fun saveNavigationSites() {
        // Writes the whole list under the same key that initView reads. apply() commits to disk
        // asynchronously, and the in-memory list stays the source for rendering.
        val json = navigationSitesRepository.gson.toJson(navigationSites)
        navigationSitesRepository.prefs.edit().putString("added_navigation_sites", json).apply()
        LogUtils.Logger2.d("BlankFragment", "保存导航网站: ${navigationSites.size} 个")
    }

    override fun onLoadFinished() {
    }

    override fun lazyLoad() {
        // The flag makes the next onStart show the tab's half-screen ad. The hot-search list for
        // the current platform is also requested here.
        showAdOnStart = true
        loadHotSearch(currentPlatform)
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }
    
    override fun onStart() {
        super.onStart()
        if (showAdOnStart) {
            AdManager.showHalfScreenAd(
                "interstitial_ad_on_tab_1",
                requireActivity()
            )
            // Clearing the flag limits the ad to one showing per lazyLoad rather than one on every
            // later onStart.
            showAdOnStart = false
        }
    }
    
    companion object {
        /**
         * 切换收藏/历史标签，并刷新对应的网站列表（标记已添加的导航网站）
         */
        @JvmStatic
        fun switchNavigationTab(
            favoriteTab: TextView?,
            fragment: BlankFragment,
            historyTab: TextView?,
            selectedTab: Ref.IntRef,
            recyclerView: RecyclerView,
            emptyView: View,
            adapter: NavigationItemAdapter,
            tab: Int
        ) {
            // Tab 0 selects favorites and any other value selects history. The two labels swap
            // text colour and background resource, and a null label is skipped.
            if (tab == 0) {
                favoriteTab?.setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131035030))
                favoriteTab?.setBackgroundResource(2131165420)
                historyTab?.setTextColor(Color.parseColor("#808080"))
                historyTab?.setBackgroundResource(2131165422)
            } else {
                favoriteTab?.setTextColor(Color.parseColor("#808080"))
                favoriteTab?.setBackgroundResource(2131165422)
                historyTab?.setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131035030))
                historyTab?.setBackgroundResource(2131165420)
            }
            // Writes the tab into the caller's IntRef so a variable captured by the caller's
            // lambdas records which list is showing.
            selectedTab.element = tab

            val items = if (tab == 0) {
                fragment.favoriteHistoryRepository.getFavorites().map { favorite ->
                    val site = NavigationSite(favorite.url.toString(), favorite.title, favorite.iconUrl, false)
                    site.isAdded = fragment.navigationSites.any { it.url == site.url }
                    site
                }
            } else {
                fragment.favoriteHistoryRepository.getHistory().map { history ->
                    val site = NavigationSite(history.url.toString(), history.title, history.iconUrl, false)
                    site.isAdded = fragment.navigationSites.any { it.url == site.url }
                    site
                }
            }

            // On an empty list submitList is not called, so the adapter keeps its previous items
            // while the RecyclerView is hidden behind the empty view.
            if (items.isEmpty()) {
                recyclerView.visibility = View.GONE
                emptyView.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.VISIBLE
                emptyView.visibility = View.GONE
                adapter.submitList(items)
            }
        }
    }
}
