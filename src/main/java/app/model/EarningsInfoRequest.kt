/*
 * Mutable Gson request body reporting ad earnings; helper methods overwrite platform or tag in
 * place.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class EarningsInfoRequest(
    @SerializedName("adPlatform")
    var adPlatform: String,
    @SerializedName("amount")
    var amount: Double,
    @SerializedName("type")
    var type: String,
    @SerializedName("tag")
    var tag: String = "",
    @SerializedName("adShowId")
    var adShowId: String
) {
    /**
     * Outside the constructor, so equals, copy and toString skip it.
     */
    @SerializedName("uid")
    var uid: String = ""

    fun setCsjPlatform(){
        this.adPlatform = "csj"
    }

    fun setUninstall(){
        this.tag = "uninstall"
    }
}
