/*
 * Runs the quick-nav, bookmark, browse-history and search-history loads as child coroutines of the
 * scope it is given.
 */
package com.jalrotia.uollq.splash.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadAllBlock(private val viewModel: MainViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Start all loads concurrently, then wait for each one in order
        listOf<suspend () -> Unit>(
            LoadQuickNavCoroutine(viewModel)::invoke,
            LoadBookmarksCoroutine(viewModel)::invoke,
            LoadBrowseHistoryLambda(viewModel)::invoke,
            LoadSearchHistoryLambda(viewModel)::invoke
        ).map { block ->
            scope.async { block() }
        }.forEach { it.await() }
    }
}
