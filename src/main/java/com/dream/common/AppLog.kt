/*
 * Writes Android log lines, most of them under one shared tag. It also wraps network calls so that
 * a failure turns into an error envelope instead of an exception.
 */
package com.dream.common

import android.util.Log
import com.dream.baselib.network.BaseResponse
import retrofit2.Response

/** The app's log helpers, and the network call that never throws. */
object AppLog {
    private const val TAG = "Ugcp"

    /** Information. */
    @JvmStatic
    fun logInfo(msg: String) {
        Log.i(TAG, msg)
    }

    /** Errors. */
    @JvmStatic
    fun logError(msg: String) {
        Log.e(TAG, msg)
    }

    /** Warnings. */
    @JvmStatic
    fun logWarning(msg: String) {
        Log.w(TAG, msg)
    }

    /** Information under a tag of its own. */
    @JvmStatic
    fun logDebug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    /**
     * Runs [call] and hands back the answer's envelope. A failed call, an HTTP error or an answer
     * whose code is not 200 is logged (and, with [toast], shown) and comes back with no data.
     */
    @JvmStatic
    suspend fun <T> safeApiCall(call: suspend () -> Response<BaseResponse<T>>, toast: Boolean): BaseResponse<T> {
        val result = try {
            val response = call()
            val body = response.body()
            // An HTTP error or an empty body becomes an envelope holding the HTTP status and
            // message, for example 500 and its reason.
            if (response.isSuccessful && body != null) body else BaseResponse(response.code(), response.message())
        } catch (e: Exception) {
            // A thrown exception becomes code -1, which the check below treats as a failure.
            BaseResponse(-1, e.message)
        }
        if (result.code != 200) {
            logError("请求失败: ${result.code} ${result.msg}")
            if (toast) AppUtils.toast(result.msg ?: "请求失败")
            // A failure comes back as a new envelope, so its data is always null, even when the
            // server sent some with a code other than 200.
            return BaseResponse(result.code, result.msg)
        }
        return result
    }
}
