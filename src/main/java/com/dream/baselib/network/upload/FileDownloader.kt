/*
 * Fetches a URL with one lazily made OkHttp client, blocking the caller, and streams the body into
 * a file. The download ends in exactly one callback: the saved path, or an error message.
 */
package com.dream.baselib.network.upload

import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

/** The file a download was saved to. */
data class DownloadResult(val path: String)

/** Downloads a file on the calling thread, then reports the saved file or the error. */
object FileDownloader {
    private val client by lazy { OkHttpClient() }

    fun download(url: String?, savePath: String, onSuccess: (DownloadResult) -> Any?, onError: (String) -> Any?) {
        if (url.isNullOrEmpty()) {
            onError("下载地址为空")
            return
        }
        // error stays null only when the body was written; a failed HTTP status becomes text
        // holding its code, for example 404.
        val error = try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    "下载失败: ${response.code}"
                } else {
                    // Missing parent folders are made first, and an existing file at savePath is
                    // overwritten.
                    File(savePath).apply { parentFile?.mkdirs() }.outputStream().use { response.body!!.byteStream().copyTo(it) }
                    null
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a malformed URL or a failed write, becomes the error text,
            // with a fixed fallback when it has no message.
            e.message ?: "下载失败"
        }
        if (error == null) onSuccess(DownloadResult(savePath)) else onError(error)
    }
}
