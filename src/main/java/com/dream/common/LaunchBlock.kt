package com.dream.common

import com.dream.common.manager.NetDataManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Returns the Job immediately; fetchPolicyLinks runs inside the given scope.
 */
suspend fun launchBlock(scope: CoroutineScope) = scope.launch {
        NetDataManager.fetchPolicyLinks()
    }

/** The start-up block that App hands to AppContextHolder.runLaunchBlock: it fetches the policy links. */
class LaunchBlock(@Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        launchBlock(scope)
    }
}
