/*
 * Settings that the caller of NetworkClient.init fills in before the client is built.
 */
package com.dream.baselib.network

import okhttp3.Interceptor

class NetworkConfig {
    var baseUrl: String = ""
    val interceptors: MutableList<Interceptor> = mutableListOf()
}
