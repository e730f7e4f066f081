/*
 * Gives Room the statement and bindings for writing a LikeBean into ugcp_like; Room calls bind on
 * each entity to fill the seven placeholders of createQuery.
 */
package com.cyvalio.qcyldq.base.databse.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.cyvalio.qcyldq.base.databse.bean.LikeBean

/** INSERT adapter for [LikeBean] */
public class LikeInsertAdapter : EntityInsertAdapter<LikeBean>() {
    /**
     * With OR REPLACE, a row clashing on a unique or primary key is replaced instead of failing
     * the insert.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ugcp_like` (`wyId`,`name`,`author`,`duration`,`picUrl`,`updateTime`,`dreamUrl`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: LikeBean) {
        statement.bindLong(1, entity.wyId)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.author)
        statement.bindLong(4, entity.duration)
        statement.bindText(5, entity.picUrl)
        statement.bindLong(6, entity.updateTime)
        statement.bindText(7, entity.dreamUrl)
    }
}
