/*
 * Gson request body for a tracking event: device version, model, click time and optional value.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TrackCollectRequest(
    @SerializedName("androidVersion")
    val androidVersion: String,
    @SerializedName("clickTime")
    val clickTime: Long,
    @SerializedName("model")
    val model: String,
    @SerializedName("value")
    val value: String? = null
)
