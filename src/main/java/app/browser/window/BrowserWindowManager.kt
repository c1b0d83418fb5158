/*
 * Holds the browser window list in memory and stores it as one Gson JSON array under the key
 * "windows" in the private "browser_windows" preferences. The constructor loads that array, and
 * every method that changes a window replaces it with a copy and then rewrites the whole list
 * through saveWindows. addWindow makes the new window the default, and sortWindows makes the
 * newest timestamp the default. getInstance hands out one shared instance.
 */
package app.browser.window

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import app.model.BrowserWindow
import java.util.UUID

class BrowserWindowManager(context: Context) {
    val prefs: SharedPreferences
    val gson = Gson()
    val windows = mutableListOf<BrowserWindow>()
    
    init {
        prefs = context.getSharedPreferences("browser_windows", Context.MODE_PRIVATE)
        loadWindows()
    }
    
    private fun loadWindows() {
        val json = prefs.getString("windows", "[]")
        val type = BrowserWindowListToken().type
        // A missing key falls back to "[]"; if Gson still yields null, the list starts empty.
        val loadedWindows: List<BrowserWindow> = gson.fromJson(json, type) ?: emptyList()
        windows.clear()
        windows.addAll(loadedWindows)
    }
    
    fun saveWindows() {
        val json = gson.toJson(windows)
        prefs.edit().putString("windows", json).apply()
    }
    
    /**
     * Returns false and changes nothing once 20 windows exist: with 19 stored the call adds the
     * twentieth, and the next call fails.
     */
    fun addWindow(title: String, url: String): Boolean {
        // 检查窗口数量限制
        if (windows.size >= 20) {
            Log.w("WindowManager", "添加窗口失败：已达到最大窗口数量限制(20)")
            return false
        }

        // 每次新增窗口都更新默认窗口状态
        windows.forEachIndexed { index, window ->
            if (window.isDefault) {
                // Setting by index inside the loop keeps the list size unchanged, so the iteration
                // is not disturbed.
                windows[index] = window.copy(isDefault = false)
            }
        }

        val newWindow = BrowserWindow(
            id = UUID.randomUUID().toString(),
            title = title,
            url = url,
            timestamp = System.currentTimeMillis(),
            isDefault = true  // 新窗口设置为默认
        )
        windows.add(newWindow)
        saveWindows()

        Log.d("WindowManager", "成功添加新窗口：$title - $url (默认窗口: true)")
        return true // 添加成功
    }
    
    fun updateWindow(windowId: String, title: String, url: String) {
        // An unknown id makes this a no-op with no save.
        val index = windows.indexOfFirst { it.id == windowId }
        if (index != -1) {
            windows[index] = windows[index].copy(title = title, url = url)
            saveWindows()
        }
    }

    fun updateWindowInfo(windowId: String, title: String, url: String, previewImage: String?) {
        val index = windows.indexOfFirst { it.id == windowId }
        if (index != -1) {
            // A null previewImage clears any stored preview path.
            windows[index] = windows[index].copy(
                title = title,
                url = url,
                previewPath = previewImage
            )
            saveWindows()
            Log.d("WindowManager", "更新窗口信息和预览图: $title")
        }
    }

    fun updatePreview(windowId: String, previewPath: String?) {
        val index = windows.indexOfFirst { it.id == windowId }
        if (index != -1) {
            windows[index] = windows[index].copy(previewPath = previewPath)
            saveWindows()
            Log.d("WindowManager", "更新窗口预览图: ${windows[index].title} -> $previewPath")
        }
    }

    fun findWindowByUrl(url: String): BrowserWindow? {
        // Returns the first window in list order whose url is exactly equal, or null.
        return windows.find { it.url == url }
    }
    
    fun findDefaultWindow(): BrowserWindow? {
        return windows.find { it.isDefault }
    }

    /**
     * Example: timestamps 5, 9, 7 become 9, 7, 5, and only the window stamped 9 stays default;
     * sortedWith is stable, so equal timestamps keep their order.
     */
    fun sortWindows() {
        if (windows.isEmpty()) return

        // 按时间戳排序，最新的在前面
        val sortedWindows = windows.sortedWith(compareByDescending { it.timestamp }).toMutableList()

        // 重置所有窗口的默认状态
        sortedWindows.forEachIndexed { index, window ->
            sortedWindows[index] = window.copy(isDefault = false)
        }

        // 将时间最近的窗口设置为默认
        if (sortedWindows.isNotEmpty()) {
            sortedWindows[0] = sortedWindows[0].copy(isDefault = true)
            Log.d("WindowManager", "设置最新窗口为默认窗口: ${sortedWindows[0].title}")
        }

        // Refilling the same list object keeps existing references to windows valid.
        windows.clear()
        windows.addAll(sortedWindows)
        saveWindows()
    }
    
    companion object {
        @Volatile
        var instance: BrowserWindowManager? = null
        
        /**
         * Uses double-checked locking on the volatile field, and builds from the application
         * context so the singleton holds no Activity.
         */
        fun getInstance(context: Context): BrowserWindowManager {
            return instance ?: synchronized(this) {
                instance ?: BrowserWindowManager(context.applicationContext).also { instance = it }
            }
        }
    }
}
