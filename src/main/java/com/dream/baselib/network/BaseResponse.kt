package com.dream.baselib.network

import LogUtils.Logger2
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.dream.baselib.utils.AppContextHolder

/** The server's envelope around every answer: code 200 is success. */
data class BaseResponse<T>(val code: Int, val msg: String?, val data: T?)

/** The outcome of [safeApiCall]: the data on success, else the error message. */
class ApiResult<T>(val dataOrNull: T?, val errorOrNull: String?)

/**
 * Runs one API call and never throws (except for cancellation): a failed request, a non-200 code
 * or a missing body become an error. With [showErrorToast] the message is also shown to the user.
 */
suspend fun <T> safeApiCall(showErrorToast: Boolean, block: suspend () -> BaseResponse<T>): ApiResult<T> {
    val result = try {
        val response = block()
        when {
            response.code != 200 -> ApiResult<T>(null, response.msg ?: "请求失败: ${response.code}")
            response.data == null -> ApiResult<T>(null, "返回数据为空")
            else -> ApiResult<T>(response.data, null)
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResult<T>(null, e.message ?: e.javaClass.simpleName)
    }
    result.errorOrNull?.let { message ->
        Logger2.w("safeApiCall", message)
        if (showErrorToast) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(AppContextHolder.requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }
    return result
}

fun <T> ApiResult<T>.onSuccess(action: (T) -> Any?): ApiResult<T> {
    dataOrNull?.let { action(it) }
    return this
}

fun <T> ApiResult<T>.onError(action: (String) -> Any?): ApiResult<T> {
    errorOrNull?.let { action(it) }
    return this
}
