package com.app.splash.repo

import com.app.splash.repo.NavHistoryRepo

/**
 * removeIf drops every entry with this id; persist runs only when something was removed.
 */
suspend fun NavHistoryRepo.removeQuickNav(id: String): Int {
    // 1. 执行移除操作
    val removed = quickNavList.removeIf { it.id == id }
    // 2. 若移除成功，持久化更新后的列表
    if (removed) {
        persist()
    }
    // 3. 返回移除状态（1=成功，0=失败）
    return if (removed) 1 else 0
}

/** [removeQuickNav] as an object the view model invokes. */
class RemoveQuickNavLambda(private val repository: NavHistoryRepo, private val id: String) {
    suspend operator fun invoke(): Int = repository.removeQuickNav(id)
}
