package com.app.splash.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.browser.window.BrowserWindowManager
import app.model.BrowserWindow
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalrotia.uollq.R
import com.jalrotia.uollq.databinding.ActivityWindowManagerBinding
import com.jalrotia.uollq.splash.adapter.WindowAdapter
import LogUtils.Logger2

/**
 * The windows screen as a sheet over the result page: the windows with their previews, open one,
 * close one, add one (at most 20), clear all, and back to the page. It does what
 * WindowManagerActivity does, on the same layout; [WindowSheet] holds the list and its actions.
 */
class WindowManagerSheetFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ActivityWindowManagerBinding.inflate(inflater, container, false)
        WindowSheet(requireActivity(), binding) { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The page's badge follows the windows closed or added here.
        (activity as? SearchResultActivity)?.updateWindowCount()
    }

    companion object {
        const val TAG = "WindowManagerSheetFragment"
    }
}

/**
 * The windows list of a windows sheet (this fragment over the result page, the home screen's
 * sheet): open, close, add, clear, and back, which [dismiss] closes the sheet for.
 */
class WindowSheet(
    private val host: Activity,
    private val binding: ActivityWindowManagerBinding,
    private val dismiss: () -> Unit
) {
    private val windowManager = BrowserWindowManager.getInstance(host)
    private val windowAdapter = WindowAdapter(
        onWindowClick = { openWindow(it) },
        onWindowClose = { closeWindow(it) }
    )

    init {
        // Two columns, as on the windows screen; the adapter's rows need this layout manager.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = windowAdapter
        binding.actionMove.setOnClickListener { dismiss() }
        binding.actionAdd.setOnClickListener { addWindow() }
        binding.actionDelete.setOnClickListener { clearWindows() }
        refreshWindowList()
    }

    private fun refreshWindowList() {
        val sortedWindows = windowManager.windows.sortedBy { it.timestamp }
        windowAdapter.submitList(sortedWindows)
        Logger2.logDebug(WindowManagerSheetFragment.TAG, "加载窗口列表: ${sortedWindows.size} 个窗口")
    }

    /**
     * Opens the window in a new result page; a result page under the sheet closes, as the windows
     * screen does.
     */
    private fun openWindow(window: BrowserWindow) {
        Logger2.logDebug(WindowManagerSheetFragment.TAG, "打开窗口: ${window.title}")
        val intent = Intent(host, SearchResultActivity::class.java).apply {
            putExtra("search_url", window.url)
            putExtra("search_keyword", window.title)
            putExtra("jump_source", "window_manager")
            putExtra("window_id", window.id)
            putExtra("from_window_manager", true)
        }
        host.startActivity(intent)
        dismiss()
        // The page under the sheet gives way to the window's page; the home screen stays.
        if (host is SearchResultActivity) host.finish()
    }

    private fun closeWindow(window: BrowserWindow) {
        windowManager.windows.removeAll { it.id == window.id }
        windowManager.saveWindows()
        refreshWindowList()
        Logger2.logDebug(WindowManagerSheetFragment.TAG, "关闭窗口: ${window.title}")
    }

    /**
     * Adds a home window and opens it; "app://home" takes the page back to the home screen.
     */
    private fun addWindow() {
        if (windowManager.windows.size >= 20) {
            Toast.makeText(host, "窗口数量已达上限(20个)，无法添加更多窗口", Toast.LENGTH_SHORT).show()
            return
        }
        if (windowManager.addWindow(title = "首页", url = "app://home")) {
            refreshWindowList()
            Logger2.logDebug(WindowManagerSheetFragment.TAG, "添加新窗口成功")
            val intent = Intent(host, SearchResultActivity::class.java).apply {
                putExtra("search_url", "app://home")
                putExtra("search_keyword", "首页")
                putExtra("jump_source", "window_manager")
                putExtra("from_window_manager", true)
            }
            host.startActivity(intent)
            dismiss()
        } else {
            Toast.makeText(host, "添加窗口失败", Toast.LENGTH_SHORT).show()
            Logger2.logError(WindowManagerSheetFragment.TAG, "添加窗口失败")
        }
    }

    private fun clearWindows() {
        windowManager.windows.clear()
        windowManager.saveWindows()
        refreshWindowList()
        Logger2.logDebug(WindowManagerSheetFragment.TAG, "清空所有窗口")
        Toast.makeText(host, "已清空所有窗口", Toast.LENGTH_SHORT).show()
    }
}
