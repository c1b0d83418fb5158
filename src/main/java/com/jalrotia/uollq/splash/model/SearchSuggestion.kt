/*
 * Immutable search suggestion record, which @Keep guards against removal or renaming by code
 * shrinking.
 */
package com.jalrotia.uollq.splash.model

import androidx.annotation.Keep

@Keep
data class SearchSuggestion(
    val id: String,
    val keyword: String,
    val source: String
)
