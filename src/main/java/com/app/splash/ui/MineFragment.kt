/*
 * Builds the profile screen: onInitListener wires four rows to click handlers, and onLazyLoad
 * fills in a numeric device ID and the app version name.
 */
package com.app.splash.ui

import android.content.pm.PackageManager
import android.provider.Settings
import com.dream.baselib.base.BaseFragment
import com.dream.common.MultiActionLambda
import com.jalrotia.uollq.databinding.FragmentMineBinding
import com.app.splash.ui.MineItemClickListener
import viewext.setOnClickAction
import java.security.MessageDigest

class MineFragment : BaseFragment<FragmentMineBinding>() {

    override fun onInitView() {

    }

    override fun onInitData() {
    }

    override fun onInitListener() {
        // The other three rows share MineItemClickListener and differ only by the index 0, 1 or 2.
        binding.llContactUs.setOnClickAction(MultiActionLambda(5))
        binding.llFeedback.setOnClickAction(MineItemClickListener(this, 0))

        binding.llPrivacyPolicy.setOnClickAction(MineItemClickListener(this, 1))

        binding.llVersionInfo.setOnClickAction(MineItemClickListener(this, 2))
    }

    override fun onInitObserver() {
    }

    override fun onLazyLoad() {
        val activity = requireActivity()
        // 8-digit display ID derived from the SHA-256 of the Android ID
        var deviceId = "00000000"
        try {
            val androidId = try {
                // A null Android ID fails the !! check and falls back to an empty string, which
                // skips hashing.
                Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)!!
            } catch (e: Exception) {
                ""
            }
            if (androidId.isNotEmpty()) {
                val hash = MessageDigest.getInstance("SHA-256")
                    .digest(androidId.replace("-", "").toByteArray(Charsets.UTF_8))
                // Packs the first four digest bytes big-endian into a signed Int; masking each
                // with 0xff stops sign extension.
                val value = ((hash[0].toInt() and 0xff) shl 24) or
                    ((hash[1].toInt() and 0xff) shl 16) or
                    ((hash[2].toInt() and 0xff) shl 8) or
                    (hash[3].toInt() and 0xff)
                // Taking abs on the Double avoids the Int.MIN_VALUE case where Int abs stays
                // negative; a value of -123 becomes 123 and is printed as 00000123.
                deviceId = String.format("%08d", (Math.abs(value.toDouble()) % 100000000).toInt())
            }
        } catch (e: Exception) {
        }
        binding.balanceText.text = "ID:$deviceId"
        binding.nameText.text = try {
            // A missing package yields an empty version name.
            requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0).versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    override fun onStart() {
        super.onStart()
    }

}
