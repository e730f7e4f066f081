/*
 * Carries one song between screens and services as a Parcelable. writeToParcel and CREATOR must
 * write and read the same seven values in the same order, with songPath last.
 */
package com.cyvalio.qcyldq.base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One song. [dreamUrl] is where it is downloaded from; [songPath], when set, is the file (or a
 * "file" URI) it plays from.
 */
data class DecorateNecmSongBean(
    val wyId: Long,
    val name: String,
    val author: String,
    val duration: Long,
    val picUrl: String,
    var dreamUrl: String = ""
) : Parcelable {
    /**
     * Declared outside the constructor, so it takes no part in the data class equals, hashCode,
     * toString or copy, and a copy starts with an empty songPath.
     */
    var songPath: String = ""

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(wyId)
        dest.writeString(name)
        dest.writeString(author)
        dest.writeLong(duration)
        dest.writeString(picUrl)
        dest.writeString(dreamUrl)
        dest.writeString(songPath)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DecorateNecmSongBean> {
        override fun createFromParcel(source: Parcel) = DecorateNecmSongBean(
            source.readLong(), source.readString()!!, source.readString()!!, source.readLong(),
            source.readString()!!, source.readString()!!
        ).apply { songPath = source.readString()!! }

        override fun newArray(size: Int) = arrayOfNulls<DecorateNecmSongBean>(size)
    }
}
