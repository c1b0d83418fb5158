/*
 * Sets up application-wide services at process start. The debug flag is read from resources first
 * and decides logging, disk logs, network client mode and analytics logging. A guarded one-time
 * block then sets up, in order: shared context and preferences, MMKV storage, log adapters,
 * network monitoring, activity tracking, the Retrofit API, analytics pre-init and ads. The block
 * ends by setting the guard flag. After the guard, a "hotSearch" client is registered, the privacy
 * check runs, and foreground/background events are observed.
 */
package com.jalrotia.uollq

import LogUtils.Logger2
import NavigationKit.ClickTracker
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import app.splash.SplashAction
import com.dream.baselib.base.BaseApplication
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.EventObserver
import com.dream.baselib.utils.SpUtils
import com.dream.common.LaunchBlock
import com.dream.common.MultiActionLambda
import com.dream.common.adn.AdManager
import com.dream.common.api.ApiService
import com.dream.common.manager.NetDataManager
import com.dream.common.privacy.PrivacyManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import monitor.ActivityLifecycleTracker
import monitor.ActivityRegistry
import monitor.NetworkManager
import monitor.NetworkStateCallback

class App : BaseApplication() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate() {
        super.onCreate()
        // One resource flag drives every debug-dependent choice below, so debug and release builds
        // differ only through this value.
        val isDebug = resources.getBoolean(R.bool.is_debug)
        Logger2.isDebug = isDebug

        Log.d("ConfigInit", "commonlib-version: ${resources.getString(R.string.commonlib_version)}")

        // 初始化通用模块（如友盟、广告等）
            if(!Logger2.isInitialized){
                // Assigned before every other step inside the guard.
                AppContextHolder.context = this

                ClickTracker.sharedPreferences =
                    getSharedPreferences("sp_preferences", MODE_PRIVATE)
                Logger2.log("SpUtil初始化完成")

                // 检查并初始化MMKV（仅直接设置SpUtils.mmkv，无其他依赖）
                if (SpUtils.mmkv == null) {
                    // 1. 初始化MMKV底层
                    MMKV.initialize(this)  // 必须调用，确保MMKV环境初始化
                    // 2. 设置默认实例到SpUtils.mmkv
                    SpUtils.mmkv = MMKV.defaultMMKV()
                }

                // The console adapter is added on each pass through the guard, but the disk
                // adapter only when isDebug is true.
                Logger.addLogAdapter(AndroidLogAdapter()) // 控制台日志（始终输出）
                if (isDebug) { 
                    Logger.addLogAdapter(DiskLogAdapter())
                }
                Logger2.isDiskLogEnabled = isDebug

                // 网络状态初始化（依赖系统服务）
                with(NetworkManager) {
                    connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    networkCallback = NetworkStateCallback()
                    // Requiring both INTERNET and VALIDATED means the callback only tracks
                    // networks that the system has confirmed can reach the internet.
                    val request = NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        .build()
                    // The !! cannot fail here because networkCallback was assigned two lines
                    // above.
                    connectivityManager?.registerNetworkCallback(request, networkCallback!!)
                    startMonitoring()
                }
                Logger2.log("NetworkManager初始化完成，网络状态: ${NetworkManager.networkState.get()}")

                // 生命周期监听初始化（依赖Application上下文）
                ActivityRegistry.activities // 强制计算 activities 属性，触发其内部初始化逻辑
                registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
                Logger2.log("AppManager初始化完成")

                // NetDataManager.apiService is built from NetworkClient.retrofit just after this
                // call, so this init must run before it.
                NetworkClient.init(Logger2.isDebug, MultiActionLambda(0))

                // 赋值给全局变量
                NetDataManager.apiService = NetworkClient.retrofit.create(ApiService::class.java)

                AppContextHolder.runLaunchBlock(LaunchBlock(null))

                UMConfigure.setLogEnabled(isDebug)
                UMConfigure.preInit(this, ClickTracker.getMetaData(this, "UMENG_KEY"),
                    ClickTracker.getChannel(this)
                )

                AdManager.createAdvertiser() // 创建广告实例
                AdManager.preInit(this)      // 前置初始化

                // Set only after every step above has returned, so if any step throws, the flag
                // stays false.
                Logger2.isInitialized = true
            }

            // Outside the guard, so this registration runs on every onCreate, even when the
            // one-time setup is skipped.
            NetworkClient.register(isDebug, "hotSearch", "https://api.pearktrue.cn/")

        //隐私弹窗
        PrivacyManager.checkPrivacy(null) {
        }

        // 注册前后台监听
        val onForeground: () -> Unit = { SplashAction(this, 0)() }
        val onBackground: () -> Unit = {}
        // observeForever is never undone here, so both observers live as long as the process, and
        // each foreground event runs a new SplashAction(this, 0).
        LiveEventBus.get<Any>("app_foreground")
            .observeForever(EventObserver(onForeground, 0))
        LiveEventBus.get<Any>("app_background")
            .observeForever(EventObserver(onBackground, 1))
    }
}
