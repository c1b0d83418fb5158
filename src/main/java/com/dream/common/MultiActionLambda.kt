/*
 * Runs one of several single-argument actions chosen by index. The actions are: configuring the
 * network base URL and interceptors, logging earnings text, caching fetched policy links,
 * restoring links from the stored config, and copying a fixed support email to the clipboard.
 * Indexes 0 to 5 cast the argument to the type their action expects, so a wrong argument type
 * throws ClassCastException. Every branch returns Unit, and any other index does nothing.
 */
package com.dream.common

import LogUtils.Logger2

import policy.PolicyConfigStore

import NavigationKit.ClickTracker

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import com.dream.baselib.network.NetworkConfig
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.JsonHelper
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.privacy.PrivacyManager
import com.google.gson.GsonBuilder

import interceptor.NetworkInterceptor

import app.util.AppUtils



// Several lambda bodies merged into one class; the index selects which one runs.
class MultiActionLambda(val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                (p1 as NetworkConfig).apply {
                    // When debug logging is enabled, the plain-HTTP address is used; otherwise the
                    // HTTPS host is used.
                    this.baseUrl = if (Logger2.isDebugEnabled) {
                        "http://203.0.113.18:9999/"
                    } else {
                        "https://app-v1.service.example/"
                    }
                    // The list is appended to rather than replaced, so interceptors already in the
                    // config stay ahead of NetworkInterceptor.
                    okHttpInterceptors = okHttpInterceptors + NetworkInterceptor()
                }
                Unit
            }

            1 -> {
                p1 as Boolean
                Unit
            }

            2 -> {
                val msg = p1 as String
                Logger2.logDebugWithTag("NetDataManager", "earningsInfo: $msg")
                Unit
            }

            3 -> {
                val policyLinks = p1 as PolicyLinksResponse
                PrivacyManager.policyLinks = policyLinks
                // The JSON is written under PRIVACY_POLICY only when nothing is stored yet or the
                // stored config is not equal to the new links. An unchanged response therefore
                // causes no write.
                val savePolicyData = PolicyConfigStore.privacyPolicyConfig
                if (savePolicyData == null) {
                    // Gson is created lazily on first use and then reused through JsonHelper.
                    if (JsonHelper.in_gson == null) {
                        JsonHelper.in_gson = GsonBuilder().create()
                    }
                    val saveData: String =
                        JsonHelper.in_gson!!.toJson(policyLinks)
                    ClickTracker.putString(
                        "PRIVACY_POLICY",
                        saveData
                    )
                } else {
                    if (savePolicyData != policyLinks) {
                        if (JsonHelper.in_gson == null) {
                            JsonHelper.in_gson = GsonBuilder().create()
                        }
                        val saveData: String =
                            JsonHelper.in_gson!!.toJson(policyLinks)
                        ClickTracker.putString(
                            "PRIVACY_POLICY",
                            saveData
                        )
                    }
                }
                Logger2.logInfoWithTag("NetDataManager", "getPolicyLinks: $policyLinks ")
                Unit
            }

            4 -> {
                p1 as String
                // The string argument is only type-checked. The links come from the stored policy
                // config, which can be null.
                PrivacyManager.policyLinks =
                    PolicyConfigStore.privacyPolicyConfig
                Unit
            }

            5 -> {
                p1 as View
                val email = "support@mail.example"
                val cn = AppContextHolder.appContext
                val clipboardManager =
                    AppContextHolder.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("邮箱", email)
                // This replaces whatever the clipboard held, and the toast then confirms the
                // copied address.
                clipboardManager.setPrimaryClip(clipData)
                AppUtils.showToast("邮箱已复制: $email", AppContextHolder.requireContext())
                Unit
            }

            else -> Unit
        }
    }
}
