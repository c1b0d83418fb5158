package com.dream.baselib.utils

import com.google.gson.Gson

/** The shared Gson of the policy-link handlers, created on first use. */
object JsonHelper {
    var in_gson: Gson? = null
}
