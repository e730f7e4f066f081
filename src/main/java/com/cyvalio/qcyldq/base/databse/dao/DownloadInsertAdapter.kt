/*
 * Supplies Room with the SQL and parameter binding for writing a DownloadBean into ugcp_download;
 * createQuery gives the statement with seven placeholders and bind fills them from the entity.
 */
package com.cyvalio.qcyldq.base.databse.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.cyvalio.qcyldq.base.databse.bean.DownloadBean

/** INSERT adapter for [DownloadBean] */
public class DownloadInsertAdapter : EntityInsertAdapter<DownloadBean>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ugcp_download` (`wyId`,`name`,`author`,`duration`,`picUrl`,`updateTime`,`dreamUrl`) VALUES (?,?,?,?,?,?,?)"

    /**
     * Indices are 1-based and must follow createQuery's column list; reordering either side puts
     * values in the wrong columns.
     */
    protected override fun bind(statement: SQLiteStatement, entity: DownloadBean) {
        statement.bindLong(1, entity.wyId)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.author)
        statement.bindLong(4, entity.duration)
        statement.bindText(5, entity.picUrl)
        statement.bindLong(6, entity.updateTime)
        statement.bindText(7, entity.dreamUrl)
    }
}
