/*
 * A bottom-sheet dialog fragment that is configured through chained setters before show(). The
 * setters write into the arguments bundle, which getTheme and onStart read back. onViewCreated
 * wires each menu button to a click listener keyed by an index. Menu actions receive the host
 * activity and the dialog, while the two mode toggles receive the sheet's view. onStart then
 * places and sizes the dialog window and expands the sheet. Because the host activity is cast to
 * SearchResultActivity, the sheet must be shown from that activity.
 */
package com.app.splash.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalrotia.uollq.R
import com.jalrotia.uollq.splash.ui.SearchResultMenuClickListener
import com.jalrotia.uollq.splash.ui.SearchResultModeClickListener

/**
 * The result page's "more" sheet: add this page to favorites, favorites, refresh, history, the
 * incognito and no-image toggles, clear traces and exit. It is shown only over
 * SearchResultActivity, whose page the actions work on. The setters keep their values in the
 * arguments, so a re-created sheet looks the same.
 */
class UoBottomSheetMenuDialogFragment : BottomSheetDialogFragment() {

    object Builder {
        fun build(): UoBottomSheetMenuDialogFragment = UoBottomSheetMenuDialogFragment()
    }

    /**
     * Creates and attaches an empty arguments bundle on first use, so setters chained on a fresh
     * fragment write into the bundle the framework keeps for it.
     */
    private val args: Bundle
        get() = arguments ?: Bundle().also { arguments = it }

    fun setDialogGravity(gravity: Int) = apply { args.putInt(KEY_GRAVITY, gravity) }

    /** The sheet's width as a share of the screen's. */
    fun setDialogWidthRatio(ratio: Float) = apply { args.putFloat(KEY_WIDTH_RATIO, ratio) }

    /** The sheet's height as a share of the screen's; without it the sheet wraps its content. */
    fun setDialogHeightRatio(ratio: Float) = apply { args.putFloat(KEY_HEIGHT_RATIO, ratio) }

    fun setThemeResId(themeResId: Int) = apply { args.putInt(KEY_THEME, themeResId) }

    fun show(manager: FragmentManager) = show(manager, TAG)

    /**
     * Zero is the unset default, so a missing or zero theme id falls back to the dialog fragment's
     * own theme.
     */
    override fun getTheme(): Int {
        val themeResId = arguments?.getInt(KEY_THEME, 0) ?: 0
        return if (themeResId != 0) themeResId else super.getTheme()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.resultpage_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both casts throw if the sheet is hosted by another activity or the dialog is not a
        // BottomSheetDialog; the toggle buttons' state is refreshed from the activity before
        // listeners are attached.
        val activity = requireActivity() as SearchResultActivity
        val dialog = requireDialog() as BottomSheetDialog
        SearchResultActivity.updateIncognitoButton(view)
        SearchResultActivity.updateNoImageButton(view)
        view.findViewById<View>(R.id.btn_collect_site)
            .setOnClickListener(SearchResultMenuClickListener(activity, dialog, 0))
        view.findViewById<View>(R.id.btn_favorite)
            .setOnClickListener(SearchResultMenuClickListener(activity, dialog, 1))
        view.findViewById<View>(R.id.btn_refresh)
            .setOnClickListener(SearchResultMenuClickListener(activity, dialog, 2))
        view.findViewById<View>(R.id.btn_history)
            .setOnClickListener(SearchResultMenuClickListener(activity, dialog, 3))
        view.findViewById<View>(R.id.btn_clear)
            .setOnClickListener(SearchResultMenuClickListener(activity, dialog, 4))
        view.findViewById<View>(R.id.btn_exit)
            .setOnClickListener(SearchResultMenuClickListener(activity, dialog, 5))
        view.findViewById<View>(R.id.btn_incognito)
            .setOnClickListener(SearchResultModeClickListener(activity, view, 0))
        view.findViewById<View>(R.id.btn_no_image)
            .setOnClickListener(SearchResultModeClickListener(activity, view, 1))
    }

    override fun onStart() {
        super.onStart()
        // Gravity defaults to bottom; a width ratio below 1.0 sets the window to that share of the
        // screen width (0.8 on a 1080-px screen gives 864 px), while 1.0 or more leaves the window
        // width as it is.
        val dialog = dialog as? BottomSheetDialog ?: return
        val metrics = resources.displayMetrics
        val widthRatio = arguments?.getFloat(KEY_WIDTH_RATIO, 1.0f) ?: 1.0f
        dialog.window?.apply {
            setGravity(arguments?.getInt(KEY_GRAVITY, Gravity.BOTTOM) ?: Gravity.BOTTOM)
            if (widthRatio < 1.0f) {
                setLayout((metrics.widthPixels * widthRatio).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        // A positive height ratio fixes both the sheet view's height and the peek height (0.5 on a
        // 2000-px screen gives 1000 px); a ratio of 0 or a missing sheet view leaves the height
        // alone.
        val heightRatio = arguments?.getFloat(KEY_HEIGHT_RATIO, 0f) ?: 0f
        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (heightRatio > 0f && sheet != null) {
            val height = (metrics.heightPixels * heightRatio).toInt()
            sheet.layoutParams = sheet.layoutParams.apply { this.height = height }
            dialog.behavior.peekHeight = height
        }
        // Expanding after the sizing makes the sheet open fully rather than stopping at its peek
        // height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * TAG is the fragment tag that show(manager) uses; the keys name the argument entries that the
     * setters write and getTheme and onStart read.
     */
    companion object {
        const val TAG = "UoBottomSheetMenuDialogFragment"
        private const val KEY_GRAVITY = "dialog_gravity"
        private const val KEY_WIDTH_RATIO = "dialog_width_ratio"
        private const val KEY_HEIGHT_RATIO = "dialog_height_ratio"
        private const val KEY_THEME = "theme_res_id"
    }
}
