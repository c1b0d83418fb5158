/*
 * Clears the background of a BottomSheetDialog's sheet container when the dialog is shown. The
 * mode value picks a branch, and both branches do the same work.
 */
package com.jalrotia.uollq.splash

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    val mode: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        when (mode) {
            0 -> {
                // The cast throws if this listener is attached to any dialog other than a
                // BottomSheetDialog.
                val d = dialog as BottomSheetDialog

                // 处理未展开弹窗的圆角
                val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
                // With ?. the step is skipped when the sheet view is missing, so nothing throws.
                bottomSheet?.background = null
            }
            else -> {
                val d = dialog as BottomSheetDialog
                // 处理未展开弹窗的圆角
                val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.background = null
            }
        }
    }
}
