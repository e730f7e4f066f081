/*
 * Room row for table ugcp_download, keyed by song id wyId, so each song is stored at most once.
 */
package com.cyvalio.qcyldq.base.databse.bean

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only picUrl, updateTime and dreamUrl are mutable; dreamUrl defaults to empty.
 */
@Keep
@Entity(tableName = "ugcp_download")
data class DownloadBean(
        @PrimaryKey val wyId: Long, //歌曲id
        val name: String, //歌曲名
        val author: String, //歌手名
        val duration: Long, //时长
        var picUrl: String, //封面
        var updateTime: Long, //跟新时间
        var dreamUrl: String = "" //本地地址
){
}
