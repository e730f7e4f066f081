/*
 * Describes one card that opens a playlist and travels between screens as a Parcelable, with
 * writeToParcel and CREATOR keeping the order name, cover, playlistId, background.
 */
package com.cyvalio.qcyldq.base.bean

import android.os.Parcel
import android.os.Parcelable

/** A drive scene or a music style: its name, cover art, playlist and (for styles) header art. */
data class DriveBean(
    val name: String,
    val cover: Int,
    val playlistId: Long,
    val background: Int = 0
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(cover)
        dest.writeLong(playlistId)
        dest.writeInt(background)
    }

    override fun describeContents() = 0

    /**
     * A scene card built without background carries 0, and that 0 is written and read back like
     * any other value.
     */
    companion object CREATOR : Parcelable.Creator<DriveBean> {
        override fun createFromParcel(source: Parcel) =
            DriveBean(source.readString()!!, source.readInt(), source.readLong(), source.readInt())

        override fun newArray(size: Int) = arrayOfNulls<DriveBean>(size)
    }
}
