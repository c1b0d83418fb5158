package com.dream.baselib.utils

import com.tencent.mmkv.MMKV

/**
 * The app's MMKV key-value store (App sets [mmkv] at start-up). Its callers also know it as
 * MmkvHolder, SpHelper and KvStore. Writers pass the value first, then the key.
 */
object SpUtils {
    @JvmStatic
    var mmkv: MMKV? = null

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv?.decodeBool(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun get(key: String, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)

    @JvmStatic
    fun getString(key: String): String = mmkv?.decodeString(key, "") ?: ""

    @JvmStatic
    fun saveString(value: String, key: String) {
        mmkv?.encode(key, value)
    }

    @JvmStatic
    fun put(value: Boolean, key: String) {
        mmkv?.encode(key, value)
    }

    @JvmStatic
    fun put(value: Int, key: String) {
        mmkv?.encode(key, value)
    }

    @JvmStatic
    fun put(value: Double, key: String) {
        mmkv?.encode(key, value)
    }

    @JvmStatic
    fun putBoolean(value: Boolean, key: String) = put(value, key)
}
