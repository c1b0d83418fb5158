/*
 * Decides at startup whether the user has already agreed to the privacy terms, and shows the
 * consent dialog if not. checkPrivacy reads the "privacy_agreed" flag that setAgreed writes. With
 * consent, it configures and starts the shared AppLog engine when an activity is given, then runs
 * initUmeng and the caller's onAgree. initUmeng registers initNavigation as an init callback, so
 * navigation setup waits on the holder's callbacks and needs a non-empty "amap_key". The two open
 * methods read policyLinks, which is assigned outside this object.
 */
package com.dream.common.privacy

import LogUtils.Logger2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import applog.AppLogConfig
import applog.AppLogHolder
import applogcore.AppLogEngine
import app.util.AppUtils
import appserver.ServerConfig
import com.bytedance.applog.attribution.AttributionHelper
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.SpUtils
import com.dream.common.adn.AdManager
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.manager.AppLogListener
import com.dream.common.ui.activity.WebActivity
import com.lxj.xpopup.core.BasePopupView
import com.umeng.commonsdk.UMConfigure
import logging.AppLogger
import logging.LogProvider
import navigation.NavigationConfig
import popup.PopupBuilder
import popupinfo.PopupConfig
import reflection.ClassUtils

/**
 * 隐私管理器
 */
object PrivacyManager {

    // 防止重复初始化
    var umengInitialized = false

    /**
     * Source of the URLs for both open methods; while null, both fall back to an empty string.
     */
    var policyLinks: PolicyLinksResponse? = null

    /**
     * Writes the same key checkPrivacy reads, so storing false makes the next checkPrivacy show
     * the dialog again.
     */
    fun setAgreed(agreed: Boolean) {
        SpUtils.putBoolean(agreed, "privacy_agreed")
        Logger2.logDebug("隐私协议同意状态: $agreed")
    }

    /**
     * With consent, onAgree runs synchronously here; without it, onAgree is handed to
     * PrivacyXPopup instead. A null activity skips both the AppLog start and the dialog, so with
     * consent only Umeng starts before onAgree, and without consent nothing happens.
     */
    fun checkPrivacy(activity: Activity?, onAgree: () -> Unit) {
        val agreed = SpUtils.getBoolean("privacy_agreed", false)
        if (agreed) {
            activity?.let {
                // 初始化 AppLog 统计
                val debug = Logger2.isDebug
                val channel = AppUtils.getChannel(AppContextHolder.getContext())
                val appId = AppUtils.getMetaData(AppContextHolder.getContext(), "AD_APP_ID")
                val config = AppLogConfig(appId, channel)
                config.serverConfig = ServerConfig.DEFAULT
                val appLog: AppLogEngine = AppLogHolder.instance
                appLog.debugMode = debug
                config.logEnabled = debug
                // Added with the first start only, so repeated calls don't stack listeners.
                if (!AppLogHolder.initialized) appLog.addListener(AppLogListener())
                config.autoTrackEnabled = true
                config.crashTrackEnabled = false
                config.abTestEnabled = true
                AttributionHelper.init()
                val appContext: Context = AppContextHolder.getContext()
                // Locking on the holder class makes the check-and-set of initialized atomic, so
                // the engine starts at most once even with concurrent callers; later calls only
                // log an assert-style warning.
                synchronized(AppLogHolder::class.java) {
                    if (!AppLogHolder.initialized) {
                        AppLogHolder.initialized = true
                        // Fills in the storage name only when the config leaves it empty.
                        if (TextUtils.isEmpty(config.spName) && !TextUtils.isEmpty("applog_stats")) {
                            config.spName = "applog_stats"
                        }
                        appLog.start(appContext, config, it)
                    } else {
                        val logger: AppLogger = LogProvider.getLogger()
                        val args = arrayOf<Any?>("Default AppLog is initialized, please create another instance by `new AppLogInstance()`")
                        (logger as LogProvider).log(0, 5, null, null, "[Assert failed] {}", args)
                    }
                }
                // Runs on every consented call, whether or not this call started the engine.
                appLog.setAttribution(1, "csj_attribution")
                config.autoStartEnabled = false
            }
            initUmeng()

            // Runs after initUmeng returns, so the caller sees Umeng init already requested.
            onAgree.invoke()
            return
        }

        // Back press, outside touch and auto-dismiss are all disabled, so the dialog closes only
        // through its own buttons.
        activity?.let {
            // 显示隐私协议弹窗
            val builder = PopupBuilder(it)
            val popupConfig = builder.config as PopupConfig
            popupConfig.dismissOnBackPressed = false
            popupConfig.dismissOnTouchOutside = false
            popupConfig.autoDismiss = false
            val popupView: BasePopupView = PrivacyXPopup(it, onAgree)
            // Passes in the same PopupConfig instance changed above, which is how those three
            // flags reach the popup.
            popupView.popupInfo = builder.config as PopupConfig
            popupView.show()
        }
    }

    /**
     * Any exception while building or starting the intent is logged and swallowed, so tapping a
     * link cannot crash the dialog.
     */
    fun openUserAgreement(context: Activity) {
        try {
            // 打开用户协议
            val url = policyLinks?.userAgreement ?: ""
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", "用户协议")
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger2.logError("打开用户协议失败", e)
        }
    }

    /**
     * Same flow as openUserAgreement, with the privacy policy URL and title.
     */
    fun openPrivacyPolicy(context: Activity) {
        try {
            val url = policyLinks?.privacyPolicy ?: ""

            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", "隐私政策")
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger2.logError("打开隐私政策失败", e)
        }
    }

    /**
     * 初始化导航模块
     */
    fun initNavigation() {
        // Skips navigation setup entirely when the looked-up key is empty.
        val amapKey = AdManager.queryExtInfo("amap_key")
        if (amapKey.isNotEmpty()) {
            try {
                val adapter = NavigationConfig(amapKey)
                // 按已集成的导航实现进行初始化
                if (ClassUtils.isClassPresent("com.dream.navigation.amap.AmapNavigationManager")) {
                    AppUtils.initAmapNavigation()
                } else if (ClassUtils.isClassPresent("com.dream.navigation.huawei.HuaweiNavigationManager")) {
                    AppUtils.initHuaweiNavigation()
                }
                Logger2.logWithTag("MyApplication", "导航管理器初始化失败")
            } catch (e: Exception) {
                // Only the exception message is logged; the stack trace is dropped.
                Logger2.e("MyApplication", "初始化导航管理器时发生异常: ${e.message}")
            }
        }
    }

    /**
     * 初始化友盟及同意隐私后的后续任务
     */
    fun initUmeng() {
        // Makes repeat calls from checkPrivacy no-ops once the flag is set at the end of the
        // method.
        if (umengInitialized) return
        Logger2.logInit("PrivacyManager", "agreePrivacyInit: 00 ")

        val umengKey = AppUtils.getMetaData(AppContextHolder.getContext(), "UMENG_KEY")
        UMConfigure.init(
            AppContextHolder.getContext(),
            umengKey,
            AppUtils.getChannel(AppContextHolder.getContext()),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        // Navigation setup is deferred to the holder's init callbacks rather than run inline.
        AppContextHolder.addInitCallback {
            initNavigation()
        }

        // 标记为已初始化
        umengInitialized = true
    }
}
