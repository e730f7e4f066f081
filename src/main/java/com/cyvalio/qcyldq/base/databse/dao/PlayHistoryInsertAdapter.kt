/*
 * Provides Room the insert for PlayHistoryBean rows in ugcp_play_history; createQuery and bind
 * work as a pair, the query naming seven columns and bind supplying one value per column.
 */
package com.cyvalio.qcyldq.base.databse.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.cyvalio.qcyldq.base.databse.bean.PlayHistoryBean

/** INSERT adapter for [PlayHistoryBean] */
public class PlayHistoryInsertAdapter : EntityInsertAdapter<PlayHistoryBean>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ugcp_play_history` (`wyId`,`name`,`author`,`duration`,`picUrl`,`updateTime`,`dreamUrl`) VALUES (?,?,?,?,?,?,?)"

    /**
     * Longs use bindLong and strings use bindText, each at its column's 1-based position.
     */
    protected override fun bind(statement: SQLiteStatement, entity: PlayHistoryBean) {
        statement.bindLong(1, entity.wyId)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.author)
        statement.bindLong(4, entity.duration)
        statement.bindText(5, entity.picUrl)
        statement.bindLong(6, entity.updateTime)
        statement.bindText(7, entity.dreamUrl)
    }
}
