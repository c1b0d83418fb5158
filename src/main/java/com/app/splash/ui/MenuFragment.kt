/*
 * Shows a half-screen ad at most once per lazy load: onLazyLoad raises a flag, and the next
 * onStart shows the ad and lowers it.
 */
package com.app.splash.ui

import com.dream.baselib.base.BaseFragment
import com.dream.common.adn.AdManager
import com.jalrotia.uollq.databinding.FragmentMenuBinding

class MenuFragment : BaseFragment<FragmentMenuBinding>() {

    private var showAdOnStart = false

    override fun onInitView() {
    }

    override fun onInitData() {
    }

    override fun onInitListener() {
    }

    override fun onInitObserver() {
    }

    override fun onLazyLoad() {
        showAdOnStart = true
    }

    override fun onStart() {
        super.onStart()
        if (showAdOnStart) {
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_3", requireActivity())
            // Cleared so later restarts skip the ad until onLazyLoad runs again.
            showAdOnStart = false
        }
    }

}
