package app.model

import com.google.gson.annotations.SerializedName

/**
 * 意见反馈
 * 请求参数
 */
data class OpinionFeedbackRequest(
    @SerializedName("content")
    val content: String,
    //是否传图
    @SerializedName("graph")
    val graph: Boolean?,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("username")
    val username: String? = ""
)
