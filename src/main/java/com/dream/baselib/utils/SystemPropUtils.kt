package com.dream.baselib.utils

/** The device properties that the app keeps (OAID, android_id…), as stored by SpUtils. */
object SystemPropUtils {
    fun getProp(key: String): String = SpUtils.getString(key)
}
