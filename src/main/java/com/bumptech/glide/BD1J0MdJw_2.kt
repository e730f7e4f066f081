package com.bumptech.glide

import android.util.Log
import com.dream.baselib.network.BaseResponse
import retrofit2.Response

/** The app's log helpers, and the network call that never throws. */
object BD1J0MdJw_2 {
    private const val TAG = "Ugcp"

    /** Information. */
    @JvmStatic
    fun FWa8yZeNzzcG0D(msg: String) {
        Log.i(TAG, msg)
    }

    /** Errors. */
    @JvmStatic
    fun FBNZHZhMHDl(msg: String) {
        Log.e(TAG, msg)
    }

    /** Warnings. */
    @JvmStatic
    fun BF6XUw6rdQQzawv(msg: String) {
        Log.w(TAG, msg)
    }

    /** Information under a tag of its own. */
    @JvmStatic
    fun sc1aXVoL26kf(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    /**
     * Runs [call] and hands back the answer's envelope. A failed call, an HTTP error or an answer
     * whose code is not 200 is logged (and, with [toast], shown) and comes back with no data.
     */
    @JvmStatic
    suspend fun <T> i4p5uat8dI(call: suspend () -> Response<BaseResponse<T>>, toast: Boolean): BaseResponse<T> {
        val result = try {
            val response = call()
            val body = response.body()
            if (response.isSuccessful && body != null) body else BaseResponse(response.code(), response.message())
        } catch (e: Exception) {
            BaseResponse(-1, e.message)
        }
        if (result.code != 200) {
            FBNZHZhMHDl("请求失败: ${result.code} ${result.msg}")
            if (toast) LKh0EzoKfrWrr_2.m35x41MF2uEg8(result.msg ?: "请求失败")
            return BaseResponse(result.code, result.msg)
        }
        return result
    }
}
