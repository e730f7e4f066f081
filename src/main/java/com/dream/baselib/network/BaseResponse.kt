package com.dream.baselib.network

/** The envelope every answer of the app's server comes in; code 200 is success. */
data class BaseResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
)
