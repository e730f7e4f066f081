/*
 * Rewrites each request with an Accept: application/json header, replacing any earlier one, then
 * passes it on.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Asks every server answer for JSON. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
