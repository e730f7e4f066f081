/*
 * Builds the app's one Retrofit from settings the caller fills in. init hands a fresh
 * NetworkConfig to configure, lets the system property override the address, then builds an OkHttp
 * client with the chosen interceptors and a Retrofit that parses JSON with the shared Gson.
 */
package com.dream.baselib.network

import com.dream.baselib.utils.GsonHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's Retrofit, set up once at start. */
object NetworkClient {
    /** The setting (a system property) that points the app at another server. */
    const val BASE_URL_SETTING = "music.server"

    /**
     * Null until init runs; each call to init replaces it with a new instance.
     */
    var retrofit: Retrofit? = null

    fun init(configure: (NetworkConfig) -> Any?) {
        val config = NetworkConfig()
        configure(config)
        // The property, when set, wins over whatever configure put in baseUrl.
        System.getProperty(BASE_URL_SETTING)?.let { config.baseUrl = it }
        val client = OkHttpClient.Builder().apply { config.interceptors.forEach { addInterceptor(it) } }.build()
        retrofit = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonHolder.gson))
            .build()
    }
}
