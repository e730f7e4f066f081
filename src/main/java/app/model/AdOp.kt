/*
 * Holds one ad operation record, mapped to and from JSON keys through Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AdOp(
    @SerializedName("op")
    val op: String,
    @SerializedName("opStatus")
    val opStatus: String,
    @SerializedName("opValue")
    val opValue: Int,
    @SerializedName("a")
    val a: String?,
)
