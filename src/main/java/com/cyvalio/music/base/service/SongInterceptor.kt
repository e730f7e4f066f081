/*
 * Passes every request through untouched and returns the response exactly as received.
 */
package com.cyvalio.music.base.service

import com.dream.common.AppLog
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request of the play service's HTTP client and its answer. */
class SongInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Logging happens after proceed, so a request that throws is rethrown and never logged.
        val response = chain.proceed(chain.request())
        AppLog.logInfo("歌曲请求: ${chain.request().url} -> ${response.code}")
        return response
    }
}
