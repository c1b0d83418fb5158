package com.app.splash.repo

import NavigationModel.Platform
import com.jalrotia.uollq.splash.model.HotSearchResponse

/** The platform's cached hot-search list, or null when it is missing, empty or expired. */
class LoadHotSearchRepoLambda(
    private val repository: TimedCache,
    private val platform: Platform
) {
    suspend operator fun invoke(): HotSearchResponse? = repository.get(platform)
}
