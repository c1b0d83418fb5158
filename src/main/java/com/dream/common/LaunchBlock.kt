package com.dream.common

import com.dream.common.manager.PolicyManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns the Job immediately; fetchPolicyLinks runs inside the given scope.
 */
suspend fun launchBlock(scope: CoroutineScope) = scope.launch {
        PolicyManager.fetchPolicyLinks()
    }
