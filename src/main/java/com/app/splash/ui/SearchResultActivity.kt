package com.app.splash.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalrotia.uollq.R
import com.jalrotia.uollq.databinding.ActivitySearchResultBinding
import com.jalrotia.uollq.splash.Constant
import com.jalrotia.uollq.splash.HomeActivity
import com.app.splash.repo.NavHistoryRepo
import com.app.splash.repo.FavoriteHistoryRepository
import com.app.splash.repo.SearchHistoryRepository
import com.jalrotia.uollq.splash.vm.MainViewModel
import app.concurrent.DeviceUtils
import LogUtils.Logger2
import app.util.AppUtils
import app.browser.window.BrowserWindowManager
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder

class SearchResultActivity : BaseActivity<ActivitySearchResultBinding>() {

    private val mainViewModel by viewModels<MainViewModel>()

    /**
     * Set only in initData, and reading any of these three before that throws
     * UninitializedPropertyAccessException, so updateWindowCount and updateWindowState need
     * initData to have run.
     */
    lateinit var searchHistoryRepository: SearchHistoryRepository
    private lateinit var browserRepository: NavHistoryRepo
    lateinit var windowManager: BrowserWindowManager
    /**
     * Id of the window in windowManager this page is bound to; it starts from the "window_id"
     * extra, may be null, and updateWindowState picks or replaces it.
     */
    private var windowId: String? = null
    /**
     * Read only by shouldCreateNewWindow; any value other than "browser" or an unlisted one stops
     * it from opening a new window.
     */
    private var jumpSource: String = "browser"

    /**
     * The start address from the intent; performSearch writes a local of the same name, so this
     * keeps the intent's value and is the fallback URL in onPause.
     */
    @JvmField var searchUrl: String = ""
    /**
     * Shown in the address box at start, replaced by each performSearch, and used as the fallback
     * window title in onPause.
     */
    @JvmField var searchKeyword: String = ""

    // Browse history and favorites, which the page client and the menu write.
    val favoriteHistoryRepository by lazy { FavoriteHistoryRepository(this) }

    // The bound window under the name WindowUpdateCallback uses.
    var currentWindowKey: String?
        get() = windowId
        set(value) { windowId = value }

    override fun getViewModel(): BaseViewModel {
        return mainViewModel
    }

    override fun initData() {
        searchHistoryRepository = SearchHistoryRepository(this)
        browserRepository = NavHistoryRepo.getInstance()
        windowManager = BrowserWindowManager.getInstance(this)
        // Each handle is assigned only when still null, so a SharedPreferences file opened earlier
        // by another screen is kept.
        if (AppUtils.preferences == null) {
            AppUtils.preferences = getSharedPreferences("incognito_mode", Context.MODE_PRIVATE)
        }
        // Must be set before the settings block reads "is_no_image_mode" below.
        if (DeviceUtils.prefs == null) {
            DeviceUtils.prefs = getSharedPreferences("no_image_mode", Context.MODE_PRIVATE)
        }
        searchUrl = intent.getStringExtra("search_url") ?: ""
        searchKeyword = intent.getStringExtra("search_keyword") ?: ""
        // May be null; updateWindowState then chooses a window by URL, by jump source or the
        // default.
        windowId = intent.getStringExtra("window_id")
        jumpSource = intent.getStringExtra("jump_source") ?: "browser"

        // 更新窗口数量显示
        updateWindowCount()

        Logger2.d(
            "SearchResultActivity",
            "initView - URL: $searchUrl, 关键词: $searchKeyword, 跳转来源: $jumpSource"
        )
        if (searchKeyword.isNotEmpty()) {
            binding.keywords.setText(searchKeyword)
        }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            // checkAndAppendSuffix tests for this same " UoBrowser/1.0" ending, so the two strings
            // must stay identical or the suffix is appended twice.
            userAgentString = userAgentString + " UoBrowser/1.0"
            // A secure page gets no plain-HTTP scripts; its plain-HTTP images and media still load.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            // With no prefs handle or no stored value, images load; the flag is read once here,
            // when the WebView is set up.
            val isNoImageMode = DeviceUtils.prefs?.getBoolean("is_no_image_mode", false) ?: false
            loadsImagesAutomatically = !isNoImageMode
        }

        binding.webView.apply {
            // The top-level clients, not the nested ones below: only they record browse history.
            webViewClient = com.app.splash.ui.SearchResultWebViewClient(this@SearchResultActivity)
            webChromeClient = com.app.splash.ui.SearchResultWebChromeClient()
        }

        // A fresh WebView has no history, so this shows both arrows in their disabled form before
        // any load.
        updateNavigationButtons()
        // An empty start address leaves the page blank until the user searches.
        if (searchUrl.isNotEmpty()) {
            loadUrl(searchUrl)
        }
    }

    override fun initObserver() {
        // The home screen's bottom navigation steps the page being browsed back and forward.
        LiveEventBus.get<Any>(Constant.Key.WEB_BACK).observe(this) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                // The arrow icons are refreshed on a later turn of the main loop instead of right
                // after the goBack call.
                binding.webView.post { updateNavigationButtons() }
            }
        }
        LiveEventBus.get<Any>(Constant.Key.WEB_FORWARD).observe(this) {
            if (binding.webView.canGoForward()) {
                binding.webView.goForward()
                binding.webView.post { updateNavigationButtons() }
            }
        }
    }

    override fun initListener() {
        // Unlike firstActionLayout, this closes the screen when there is no history.
        binding.back.setOnClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
        // The bottom bar runs through SearchResultClickListener: 2 home, 3 back, 4 forward,
        // 5 the windows screen, any other the more sheet.
        binding.thirdActionLayout.setOnClickListener(SearchResultClickListener(this, 2))
        // Only the keyboard's Go action searches and is consumed; other actions return false and
        // get the default handling.
        binding.keywords.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                performSearch()
                true
            } else {
                false
            }
        }
        // Reloads the current page, not the typed text.
        binding.engine.setOnClickListener {
            binding.webView.reload()
        }
        binding.firstActionLayout.setOnClickListener(SearchResultClickListener(this, 3))

        binding.secondActionLayout.setOnClickListener(SearchResultClickListener(this, 4))
        binding.fourthActionLayout.setOnClickListener(SearchResultClickListener(this, 5))
        // A long press keeps the windows sheet over the page.
        binding.fourthActionLayout.setOnLongClickListener {

            WindowManagerSheetFragment().show(
                supportFragmentManager, WindowManagerSheetFragment.TAG
            )
            true
        }

        binding.fifthActionLayout.setOnClickListener(SearchResultClickListener(this, 6))
        // A long press keeps the page menu sheet (favorites, refresh, modes, clear traces, exit).
        binding.fifthActionLayout.setOnLongClickListener {
            // Full screen width and 70% of its height, anchored to the bottom.
            val dialog = UoBottomSheetMenuDialogFragment.Builder.build()
                .setDialogGravity(Gravity.BOTTOM).setDialogWidthRatio(1.0f)
                .setDialogHeightRatio(0.70f).setThemeResId(R.style.AppBottomSheetDialogTheme)
            dialog.show(supportFragmentManager)
            true
        }
    }

    override fun initExtra() {
    }

    fun handleInvalidUrl(url: String) {
        Logger2.w("SearchResultActivity", "处理无效URL: $url")

        when {
            url.startsWith("tel:") -> {
                try {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(intent)
                } catch (e: Exception) {
                    Logger2.e("SearchResultActivity", "无法打开电话拨号: $url", e)
                    Toast.makeText(this, "无法打开电话拨号", Toast.LENGTH_SHORT).show()
                }
            }

            url.startsWith("mailto:") -> {
                try {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                    startActivity(intent)
                } catch (e: Exception) {
                    Logger2.e("SearchResultActivity", "无法打开邮件客户端: $url", e)
                    Toast.makeText(this, "无法打开邮件客户端", Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                Logger2.d("SearchResultActivity", "将无效URL作为搜索关键词处理: $url")
                val searchUrl = "https://www.baidu.com/s?wd=${URLEncoder.encode(url, "UTF-8")}"
                binding.webView.loadUrl(searchUrl)
            }
        }
    }

    private fun loadUrl(url: String) {
        Logger2.d("SearchResultActivity", "开始加载URL: $url")
        // Exact match only. SINGLE_TOP with CLEAR_TOP brings an existing HomeActivity forward and
        // closes the screens above it, then this screen finishes.
        if (url == "app://home") {
            Logger2.d("SearchResultActivity", "检测到应用首页URL，跳转到首页")
            val intent = Intent(this, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
            return
        }
        // A bare domain from any sender ("example.com") opens as https, by the address box's rule.
        val url = if (!url.contains("://") && isUrlLike(url)) "https://$url" else url

        if (!url.startsWith("http://", ignoreCase = true) && !url.startsWith(
                "https://", ignoreCase = true
            ) && !url.startsWith("file://", ignoreCase = true)
        ) {
            Logger2.w("SearchResultActivity", "无效的URL: $url，尝试转换为搜索")
            handleInvalidUrl(url)
            return
        }

        try {
            binding.webView.loadUrl(url)
            // The icons are refreshed after loadUrl returns; a failing call skips this and shows a
            // toast.
            binding.webView.post {
                updateNavigationButtons()
            }
        } catch (e: Exception) {
            Logger2.e("SearchResultActivity", "加载URL失败: $url", e)
            Logger2.e("SearchResultActivity", "URL加载失败，尝试备用方案: $url")
            Toast.makeText(this, "页面加载失败", Toast.LENGTH_SHORT).show()
        }
    }

    fun performSearch() {
        val keyword = binding.keywords.text.toString().trim()
        // Blank or whitespace-only text does nothing and saves no history.
        if (keyword.isEmpty()) {
            return
        }
        Logger2.d("SearchResultActivity", "执行搜索: $keyword")

        // 只在非无痕模式下保存搜索历史
        if (!AppUtils.isIncognitoMode()) {
            searchHistoryRepository.saveKeyword(keyword)
            Logger2.d("SearchResultActivity", "已保存搜索历史")
        } else {
            Logger2.d("SearchResultActivity", "无痕模式：不记录搜索历史")
        }

        val searchUrl = if (keyword.startsWith("http://") || keyword.startsWith("https://")) {
            keyword
        } else if (keyword.contains(".") && !keyword.contains(" ")) {
            "https://$keyword"
        } else {
            "https://www.baidu.com/s?wd=${URLEncoder.encode(keyword, "UTF-8")}"
        }
        loadUrl(searchUrl)
        // Set after loadUrl returns; when loadUrl went to HomeActivity this screen is already
        // finishing.
        this.searchKeyword = keyword
    }

    /**
     * The rule performSearch uses: a scheme, or a dot and no space, makes the text an address.
     */
    fun isUrlLike(url: String): Boolean {
        return url.startsWith("http://") || url.startsWith("https://") ||
            (url.contains(".") && !url.contains(" "))
    }

    private fun shouldCreateNewWindow(url: String): Boolean {
        val fromWindowManager = intent.getBooleanExtra("from_window_manager", false)
        if (fromWindowManager) {
            return false
        }
        return when (jumpSource) {
            "external" -> {
                Logger2.d("SearchResultActivity", "外部应用跳转，不创建新窗口")
                return false
            }
            "navigation" -> {
                Logger2.d("SearchResultActivity", "首页导航跳转，不创建新窗口")
                return false
            }
            "search" -> {
                Logger2.d("SearchResultActivity", "搜索页面跳转，不创建新窗口")
                return false
            }
            "window_manager" -> {
                Logger2.d("SearchResultActivity", "窗口管理跳转，不创建新窗口")
                return false
            }
            "browser" -> {
                Logger2.d("SearchResultActivity", "浏览器内部跳转，检查是否创建新窗口")
                url != searchUrl && url.isNotEmpty() && !url.startsWith("about:")
            }
            else -> {
                Logger2.d("SearchResultActivity", "未知跳转来源，使用默认逻辑")
                url != searchUrl && url.isNotEmpty() && !url.startsWith("about:")
            }
        }
    }

    /**
     * Each icon is looked up inside its bar item; if a layout lacks that id the lookup returns
     * null and the icon is left unchanged.
     */
    fun updateNavigationButtons() {
        val navigationBackIcon = binding.firstActionLayout.findViewById<ImageView>(R.id.navigation_back_icon)
        navigationBackIcon?.setImageResource(if (binding.webView.canGoBack()) R.mipmap.ic_navigation_back else R.mipmap.ic_navigation_back_disabled)
        val navigationForwardIcon = binding.secondActionLayout.findViewById<ImageView>(R.id.navigation_forward_icon)
        navigationForwardIcon?.setImageResource(if (binding.webView.canGoForward()) R.mipmap.ic_navigation_forward else R.mipmap.ic_navigation_forward_disabled)
    }

    private class SearchResultWebViewClient(private val activity: SearchResultActivity) :
        WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url.toString()
            Logger2.d("SearchResultActivity", "shouldOverrideUrlLoading: $url")
            when {
                url.startsWith("http://") || url.startsWith("https://") -> {
                    view?.loadUrl(url)
                    return true
                }

                url.startsWith("file://") -> {
                    return false
                }

                url.startsWith("about:") -> {
                    return false
                }

                url.startsWith("tel:") || url.startsWith("mailto:") || url.startsWith("sms:") -> {
                    activity.handleInvalidUrl(url)
                    return true
                }

                else -> {
                    activity.handleInvalidUrl(url)
                    return true
                }
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Logger2.d("SearchResultActivity", "页面开始加载: $url")
            activity.updateNavigationButtons()
            activity.updateWindowCount()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Logger2.d("SearchResultActivity", "页面加载完成: $url")
            activity.updateNavigationButtons()
            val title = view?.title ?: ""
            val pageUrl = view?.url ?: ""
            activity.updateWindowCount()
            updateWindowState(activity, title, pageUrl)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: android.webkit.WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            Logger2.e("SearchResultActivity", "HTTP错误: ${request?.url}")
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: android.webkit.SslErrorHandler?,
            error: android.net.http.SslError?
        ) {
            super.onReceivedSslError(view, handler, error)
            Logger2.e("SearchResultActivity", "SSL错误: ${error?.url}")
            handler?.cancel()
        }
    }

    private class SearchResultWebChromeClient : WebChromeClient() {

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            val currentTitle = title ?: "加载中..."
            Logger2.d("SearchResultActivity", "页面标题更新: $currentTitle")
        }
    }

    /**
     * Returns through the callback on the calling thread, with null when the page's progress is
     * below 100 or any step throws. A zero width or height makes createBitmap throw, which lands
     * in the catch. A 1080×1920 view needs about 8.3 MB for the ARGB_8888 bitmap before it is
     * written as JPEG at quality 80 under filesDir/window_previews, named by the current
     * millisecond.
     */
    fun captureScreenshot(callback: (String?) -> Unit) {
        try {
            if (binding.webView.progress < 100) {
                Logger2.d("SearchResultActivity", "页面还未加载完成，跳过截图")
                callback(null)
                return
            }
            val webView = binding.webView
            val bitmap = Bitmap.createBitmap(
                webView.width,
                webView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            webView.draw(canvas)
            val fileName = "preview_${System.currentTimeMillis()}.jpg"
            val directory = File(filesDir, "window_previews")
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val file = File(directory, fileName)
            val outputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            outputStream.flush()
            outputStream.close()
            bitmap.recycle()
            Logger2.d("SearchResultActivity", "截图保存成功: ${file.absolutePath}")
            callback(file.absolutePath)
        } catch (e: Exception) {
            Logger2.e("SearchResultActivity", "截图失败: ${e.message}")
            callback(null)
        }
    }

    /**
     * The badge shows the size of the manager's whole window list, not only this page's windows.
     */
    fun updateWindowCount() {
        val windows = windowManager.windows
        val count = windows.size
        binding.windowCountView.setWindowCount(count)
        Logger2.d("SearchResultActivity", "更新窗口数量显示: $count")
    }

    override fun finish() {
        super.finish()
        LiveEventBus.get<String>("toFragment").post("4")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroyed after super.onDestroy; checkAndAppendSuffix returns early on a destroyed
        // activity so it never touches this WebView afterwards.
        binding.webView.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back steps through page history first; only when none is left does the default handling
        // close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // A page that has not reported a title or URL yet falls back to the search keyword and the
        // start address.
        val title = binding.webView.title ?: searchKeyword
        val url = binding.webView.url ?: searchUrl
        // Window state is updated whether capture succeeded or not; the preview, when taken, is
        // then stored on the bound window.
        captureScreenshot { path ->
            updateWindowState(this, title, url)
            // Runs after updateWindowState inside the same synchronous callback, so
            // currentWindowKey already holds the window just bound; path is null when capture was
            // skipped or failed.
            WindowUpdateCallback(this, title, url, 1).invoke(path)
        }
    }

    override fun onResume() {
        super.onResume()
        // Windows may have been added or closed on other screens while this one was hidden.
        updateWindowCount()
    }

    /**
     * Set by markAdPending and consumed by the next onStart, so one request shows at most one ad.
     */
    private var enableAdOnStart = false

    override fun markAdPending() {
        enableAdOnStart = true
    }

    override fun onStart() {
        super.onStart()
        if (enableAdOnStart) {
            AdManager.showHalfScreenAd("interstitial_ad_on_search_result", this)
            // Cleared after the call so a later onStart shows nothing until markAdPending runs
            // again.
            enableAdOnStart = false
        }
    }

    companion object {
        // Binds the page to the current window, an existing window with the same URL, or the default window
        fun updateWindowState(activity: SearchResultActivity, title: String, url: String) {
            Logger2.d("SearchResultActivity", "立即更新窗口状态: $title - $url")
            // The page's window was closed or cleared since it was bound: the page takes a new one.
            val manager = activity.windowManager
            if (activity.windowId != null && manager.windows.none { it.id == activity.windowId }) {
                // addWindow reports success as a Boolean and the new id is read back through
                // findDefaultWindow; on failure windowId becomes null and the lookup chain below
                // runs.
                activity.windowId = if (manager.addWindow(title, url)) manager.findDefaultWindow()?.id else null
            }
            // Order: the bound window, then a window already holding this URL, then a new window
            // when shouldCreateNewWindow allows, else the default window, else a new one. Trace:
            // windowId null, jumpSource "search", no window with this URL, so the default window
            // is updated and bound.
            activity.windowId?.let { id ->
                activity.windowManager.updateWindow(id, title, url)
                Logger2.d("SearchResultActivity", "更新现有窗口状态: $id")
            } ?: run {
                val existingWindow = activity.windowManager.findWindowByUrl(url)
                if (existingWindow != null) {
                    activity.windowId = existingWindow.id
                    activity.windowManager.updateWindow(existingWindow.id, title, url)
                    Logger2.d("SearchResultActivity", "找到并更新现有窗口: ${existingWindow.id}")
                } else {
                    // If addWindow fails here, windowId stays null and the next call starts the
                    // chain again.
                    if (activity.shouldCreateNewWindow(url)) {
                        val shouldCreate = activity.windowManager.addWindow(
                            title,
                            url
                        )
                        if (shouldCreate) {
                            activity.windowId = activity.windowManager.findDefaultWindow()?.id
                            Logger2.d("SearchResultActivity", "创建新窗口: $title")
                        }
                    } else {
                        val defaultWindow = activity.windowManager.findDefaultWindow()
                        if (defaultWindow != null) {
                            activity.windowManager.updateWindow(defaultWindow.id, title, url)
                            activity.windowId = defaultWindow.id
                            Logger2.d("SearchResultActivity", "更新默认窗口: $title")
                        } else {
                            val shouldCreate = activity.windowManager.addWindow(
                                title,
                                url
                            )
                            if (shouldCreate) {
                                activity.windowId = activity.windowManager.findDefaultWindow()?.id
                                Logger2.d("SearchResultActivity", "创建默认窗口: $title")
                            }
                        }
                    }
                }
            }
        }

        /**
         * Run two seconds after each page load: puts back the user-agent suffix set in initData if
         * the settings have lost it. It takes effect from the next load.
         */
        fun checkAndAppendSuffix(activity: SearchResultActivity) {
            // The WebView may already be destroyed once the activity is finishing or gone, so
            // nothing is touched then.
            if (activity.isFinishing || activity.isDestroyed) return
            val settings = activity.binding.webView.settings
            // The ending check keeps the suffix from being appended a second time when it is still
            // present.
            if (!settings.userAgentString.endsWith(" UoBrowser/1.0")) {
                settings.userAgentString = settings.userAgentString + " UoBrowser/1.0"
            }
        }

        /**
         * Reads the incognito flag on each call, so it must run again after the mode is toggled
         * for the menu to match. The icon and label offer the opposite action: the exit form while
         * incognito is on.
         */
        fun updateIncognitoButton(view: View) {
            val layout = view.findViewById<LinearLayout>(R.id.uo_layout)
            val iconView = layout?.findViewById<ImageView>(R.id.uo_icon)
            val textView = layout?.findViewById<TextView>(R.id.uo_display_name)
            val isIncognito = AppUtils.isIncognitoMode()
            if (isIncognito) {
                iconView?.setImageResource(R.mipmap.ic_browser_incognito_exit)
                textView?.text = "退出无痕"
            } else {
                iconView?.setImageResource(R.mipmap.ic_browser_incognito_mode)
                textView?.text = "无痕模式"
            }
        }

        /**
         * Reads the same "is_no_image_mode" key as initData; with no prefs handle or no stored
         * value it shows the enter form.
         */
        fun updateNoImageButton(view: View) {
            val layout = view.findViewById<LinearLayout>(R.id.no_image_layout)
            val iconView = layout?.findViewById<ImageView>(R.id.no_image_icon)
            val textView = layout?.findViewById<TextView>(R.id.no_image_display_name)
            val prefs = DeviceUtils.prefs
            val isNoImageMode = prefs?.getBoolean("is_no_image_mode", false) ?: false
            if (isNoImageMode) {
                iconView?.setImageResource(R.mipmap.ic_browser_no_image_exit)
                textView?.text = "退出无图"
            } else {
                iconView?.setImageResource(R.mipmap.ic_browser_no_image_mode)
                textView?.text = "无图模式"
            }
        }
    }
}
