package app.browser.window

import com.google.gson.reflect.TypeToken
import app.model.BrowserWindow

/**
 * 窗口列表类型 Token 辅助类（用于 Gson 反序列化泛型）
 */
class BrowserWindowListToken : TypeToken<List<BrowserWindow>>()
