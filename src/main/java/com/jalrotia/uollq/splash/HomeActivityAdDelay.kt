/*
 * Waits 500 ms, then shows the tab-one interstitial on this activity and logs it. It must be
 * called from a coroutine.
 */
package com.jalrotia.uollq.splash

import LogUtils.Logger2
import com.dream.common.adn.AdManager
import kotlinx.coroutines.delay

suspend fun HomeActivity.showTabOneAdAfterDelay(){
    delay(500)
    AdManager.showHalfScreenAd("interstitial_ad_on_tab_1", this)
    Logger2.logInfo("HomeActivity", "收到返回首页广播，显示广告")
}
