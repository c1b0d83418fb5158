package app.browser.window

import com.google.gson.reflect.TypeToken

/**
 * 泛型类型 Token (用于 Gson)
 */
class ObjectListTypeToken : TypeToken<List<Any>>()
