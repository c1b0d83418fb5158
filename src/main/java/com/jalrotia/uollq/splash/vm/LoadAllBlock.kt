package com.jalrotia.uollq.splash.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Runs the four load blocks inside the caller's scope, so their coroutines belong to that scope.
 */
class LoadAllBlock(private val viewModel: MainViewModel) {
    /**
     * An exception from a block is rethrown by its await, and later blocks are not awaited.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Start all loads concurrently, then wait for each one in order
        listOf(
            LoadInitialBlock(viewModel),
            LoadSettingsBlock(viewModel),
            LoadRecentBlock(viewModel),
            LoadBannerBlock(viewModel)
        ).map { block ->
            scope.async { block() }
        }.forEach { it.await() }
    }
}
