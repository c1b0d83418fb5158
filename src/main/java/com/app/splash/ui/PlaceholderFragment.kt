/*
 * Shows the tab-2 interstitial ad at most once for each onVisible call. onVisible only raises a
 * pending flag, and the next onStart shows the ad and clears it.
 */
package com.app.splash.ui

import com.dream.baselib.base.BaseFragment
import com.dream.common.adn.AdManager
import com.jalrotia.uollq.databinding.FragmentPlaceholderBinding

class PlaceholderFragment : BaseFragment<FragmentPlaceholderBinding>() {
    var adPending = false

    override fun initView() {}
    override fun initData() {}
    override fun initListener() {}
    override fun initObserver() {}

    override fun onVisible() {
        adPending = true
    }

    override fun onStart() {
        super.onStart()
        // If onVisible runs after onStart has already passed, the ad waits until the following
        // onStart.
        if (adPending) {
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_2", requireActivity())
            adPending = false
        }
    }
}
