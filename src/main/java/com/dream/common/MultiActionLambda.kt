package com.dream.common

import LogUtils.ActivityUtils

import policy.PolicyConfigStore

import storage.PrefStore

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import com.dream.baselib.network.NetworkConfig
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.JsonHelper
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.privacy.PrivacyHolder
import com.google.gson.GsonBuilder
import com.app.splash.ui.MineFragment

import interceptor.NetworkInterceptor

import toast.ToastHelper

import kotlin.time.InstantKt

import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.ZipFilesKt

// Several lambda bodies merged into one class; the index selects which one runs.
class MultiActionLambda(val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                (p1 as NetworkConfig).apply {
                    // Debug builds target the plain-HTTP host and port; every other build uses the
                    // HTTPS host.
                    this.baseUrl = if (ActivityUtils.isDebugEnabled) {
                        "http://203.0.113.18:9999/"
                    } else {
                        "https://app-v1.service.example/"
                    }
                    // Appends to the existing interceptor list, so interceptors already configured
                    // stay in front of NetworkInterceptor.
                    okHttpInterceptors = okHttpInterceptors + NetworkInterceptor()
                }
                Unit
            }

            1 -> {
                // Only the cast runs, so any non-Boolean argument throws ClassCastException.
                p1 as Boolean
                Unit
            }

            2 -> {
                val msg = p1 as String
                ActivityUtils.logDebugWithTag("NetDataManager", "earningsInfo: $msg")
                Unit
            }

            3 -> {
                val policyLinks = p1 as PolicyLinksResponse
                PrivacyHolder.policyLinks = policyLinks
                val savePolicyData = PolicyConfigStore.privacyPolicyConfig
                // Nothing saved yet: persist the fetched links under PRIVACY_POLICY.
                if (savePolicyData == null) {
                    // The shared Gson is created once on first use and reused by later calls.
                    if (JsonHelper.in_gson == null) {
                        JsonHelper.in_gson = GsonBuilder().create()
                    }
                    val saveData: String =
                        JsonHelper.in_gson!!.toJson(policyLinks)
                    PrefStore.putString(
                        "PRIVACY_POLICY",
                        saveData
                    )
                } else {
                    // Rewrites the stored JSON only when the fetched links differ from the saved
                    // config, so unchanged data never touches preferences.
                    if (savePolicyData != policyLinks) {
                        if (JsonHelper.in_gson == null) {
                            JsonHelper.in_gson = GsonBuilder().create()
                        }
                        val saveData: String =
                            JsonHelper.in_gson!!.toJson(policyLinks)
                        PrefStore.putString(
                            "PRIVACY_POLICY",
                            saveData
                        )
                    }
                }
                ActivityUtils.logInfoWithTag("NetDataManager", "getPolicyLinks: $policyLinks ")
                Unit
            }

            4 -> {
                p1 as String
                // Falls back to the stored config; the String argument is only type-checked, and a
                // non-String throws ClassCastException.
                PrivacyHolder.policyLinks =
                    PolicyConfigStore.privacyPolicyConfig
                Unit
            }

            5 -> {
                p1 as View
                val email = "support@mail.example"
                val dd = MineFragment.DEFAULT_INDEX
                val cn = AppContextHolder.appContext
                val clipboardManager =
                    AppContextHolder.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("邮箱", email)
                // Replaces whatever the clipboard held with the support address before the toast
                // confirms it.
                clipboardManager.primaryClip = clipData
                ToastHelper.showToast("邮箱已复制: $email", AppContextHolder.requireContext())
                Unit
            }

            6 -> {
                // Indexes 6 to 11 each need a Char argument and return the call's result
                // unchanged.
                InstantKt.`O00ooťO00ooӂť`(p1 as Char)
            }

            7 -> {
                InstantKt.`oOooOęoOooOၑę`(p1 as Char)
            }

            8 -> {
                InstantKt.`oOoooĚoOoooюĚ`(p1 as Char)
            }

            9 -> {
                InstantKt.`oOOooşoOOooವş`(p1 as Char)
            }

            10 -> {
                InstantKt.`oOoOŞoOoO๓Ş`(p1 as Char)
            }

            11 -> {
                InstantKt.`O000oŠO000o͗Š`(p1 as Char)
            }

            12 -> {
                ResourceFileSystem.`oOoooĚoOoooюĚ`(p1 as ZipEntry)
            }

            else -> {
                // Every index not matched above, negatives included, lands here and needs a
                // ZipEntry argument.
                ZipFilesKt.`oOooOęoOooOၑę`(p1 as ZipEntry)
            }
        }
    }
}
