/*
 * Implements the database by hand on Room's connection API: three tables share one column layout
 * keyed by wyId, and a DAO per table reuses shared helpers that read rows and delete by id. Reads
 * run read-only outside a transaction, writes run inside one. Each table's rows become beans
 * through a constructor reference that takes the seven columns in COLUMNS order, and lists come
 * back sorted by updateTime, newest first.
 */
package com.cyvalio.qcyldq.base.databse

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL
import com.cyvalio.qcyldq.base.databse.bean.DownloadBean
import com.cyvalio.qcyldq.base.databse.bean.LikeBean
import com.cyvalio.qcyldq.base.databse.bean.PlayHistoryBean
import com.cyvalio.qcyldq.base.databse.dao.DownloadInsertAdapter
import com.cyvalio.qcyldq.base.databse.dao.LikeInsertAdapter
import com.cyvalio.qcyldq.base.databse.dao.PlayHistoryInsertAdapter
import com.dream.baselib.utils.MultiCaseFunction

/**
 * Written into room_master_table when the tables are created, and passed to the open delegate as
 * both identity hashes.
 */
private const val IDENTITY_HASH = "ugcp-songs-1"
/**
 * The same list drives table creation, dropping, invalidation tracking and clearing, so a table
 * added here is handled by all four.
 */
private val TABLES = arrayOf("ugcp_like", "ugcp_play_history", "ugcp_download")
/**
 * Column order fixes the indexes readRows uses, from 0 for wyId to 6 for dreamUrl, and every row
 * factory takes its values in this order.
 */
private const val COLUMNS = "`wyId`, `name`, `author`, `duration`, `picUrl`, `updateTime`, `dreamUrl`"

/** The implementation of [AppDatabase]: its tables, and a DAO for each. */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO is built on first use and then reused for the life of this database object.
     */
    private val downloadDao by lazy { DownloadDao(this) }
    private val likeDao by lazy { LikeDao(this) }
    private val playHistoryDao by lazy { PlayHistoryDao(this) }

    override fun downloadDao(): com.cyvalio.qcyldq.base.databse.dao.DownloadDao = downloadDao
    override fun likeDao(): com.cyvalio.qcyldq.base.databse.dao.LikeDao = likeDao
    override fun playHistoryDao(): com.cyvalio.qcyldq.base.databse.dao.PlayHistoryDao = playHistoryDao

    override fun createOpenDelegate(): RoomOpenDelegate =
        object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                // Every table gets the same seven columns with wyId as primary key, so a song
                // appears at most once per table.
                TABLES.forEach {
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `$it` (`wyId` INTEGER NOT NULL, `name` TEXT NOT NULL, " +
                            "`author` TEXT NOT NULL, `duration` INTEGER NOT NULL, `picUrl` TEXT NOT NULL, " +
                            "`updateTime` INTEGER NOT NULL, `dreamUrl` TEXT NOT NULL, PRIMARY KEY(`wyId`))"
                    )
                }
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                TABLES.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(connection: SQLiteConnection) {}

            override fun onOpen(connection: SQLiteConnection) {
                // Starts the invalidation tracker on each open, so observers of the three tables
                // hear about writes.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {}

            override fun onPostMigrate(connection: SQLiteConnection) {}

            override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
        }

    override fun createInvalidationTracker() = InvalidationTracker(this, *TABLES)

    override fun clearAllTables() {
        // false: the tables have no foreign keys, so none need switching off while they are
        // emptied.
        performClear(false, *TABLES)
    }

    class DownloadDao(private val db: RoomDatabase) : com.cyvalio.qcyldq.base.databse.dao.DownloadDao {
        val __insertAdapterOfDownloadBean = DownloadInsertAdapter()
        /**
         * Deletes bind only wyId, so the other fields of a bean passed for deletion are never
         * read.
         */
        private val deleteAdapter = deleteByIdAdapter<DownloadBean>("ugcp_download") { it.wyId }

        /**
         * Runs in a write transaction; the function object's result is cast to Long, so it has to
         * return one.
         */
        override suspend fun insertDownload(bean: DownloadBean) =
            performSuspending(db, false, true, MultiCaseFunction(2, this, bean)) as Long

        override suspend fun getAllDownloads() = queryAll(db, "ugcp_download", ::DownloadBean)

        override suspend fun getDownloadById(wyId: Long) = queryById(db, "ugcp_download", wyId, ::DownloadBean)

        /**
         * handleMultiple runs the delete once per bean and adds up the rows changed; an id with no
         * row adds 0, so 3 ids of which 2 are stored give 2.
         */
        override suspend fun deleteDownloadsByIds(songs: List<DownloadBean>) =
            performSuspending(db, false, true) { deleteAdapter.handleMultiple(it, songs) }
    }

    class LikeDao(private val db: RoomDatabase) : com.cyvalio.qcyldq.base.databse.dao.LikeDao {
        val __insertAdapterOfLikeBean = LikeInsertAdapter()
        private val deleteAdapter = deleteByIdAdapter<LikeBean>("ugcp_like") { it.wyId }

        override suspend fun insertLike(bean: LikeBean) =
            performSuspending(db, false, true, MultiCaseFunction(3, this, bean)) as Long

        override suspend fun getAllLikes() = queryAll(db, "ugcp_like", ::LikeBean)

        override suspend fun getLikeById(wyId: Long) = queryById(db, "ugcp_like", wyId, ::LikeBean)

        override suspend fun deleteLikesByIds(songs: List<LikeBean>) =
            performSuspending(db, false, true) { deleteAdapter.handleMultiple(it, songs) }
    }

    class PlayHistoryDao(private val db: RoomDatabase) : com.cyvalio.qcyldq.base.databse.dao.PlayHistoryDao {
        val __insertAdapterOfPlayHistoryBean = PlayHistoryInsertAdapter()
        private val deleteAdapter = deleteByIdAdapter<PlayHistoryBean>("ugcp_play_history") { it.wyId }

        override suspend fun insertPlayHistory(bean: PlayHistoryBean) =
            performSuspending(db, false, true, MultiCaseFunction(4, this, bean)) as Long

        override suspend fun getAllPlayHistories() = queryAll(db, "ugcp_play_history", ::PlayHistoryBean)

        override suspend fun deletePlayHistoriesByIds(songs: List<PlayHistoryBean>) =
            performSuspending(db, false, true) { deleteAdapter.handleMultiple(it, songs) }
    }
}

/**
 * Met by the bean constructors passed as ::DownloadBean and alike, which must take exactly these
 * seven types in this order.
 */
private typealias RowFactory<T> = (Long, String, String, Long, String, Long, String) -> T

private fun <T> deleteByIdAdapter(table: String, id: (T) -> Long) = object : EntityDeleteOrUpdateAdapter<T>() {
    override fun createQuery() = "DELETE FROM `$table` WHERE `wyId` = ?"

    override fun bind(statement: SQLiteStatement, entity: T) {
        statement.bindLong(1, id(entity))
    }
}

/**
 * Read-only and outside a transaction; use closes the statement even when a row factory throws.
 */
private suspend fun <T> queryAll(db: RoomDatabase, table: String, row: RowFactory<T>): List<T> =
    performSuspending(db, true, false) { connection ->
        connection.prepare("SELECT $COLUMNS FROM `$table` ORDER BY `updateTime` DESC").use { readRows(it, row) }
    }

/**
 * Returns null when no row has the id; with wyId as primary key, at most one row can match.
 */
private suspend fun <T> queryById(db: RoomDatabase, table: String, wyId: Long, row: RowFactory<T>): T? =
    performSuspending(db, true, false) { connection ->
        connection.prepare("SELECT $COLUMNS FROM `$table` WHERE `wyId` = ?").use {
            it.bindLong(1, wyId)
            readRows(it, row).firstOrNull()
        }
    }

private fun <T> readRows(statement: SQLiteStatement, row: RowFactory<T>): List<T> {
    val rows = mutableListOf<T>()
    // step() moves to the next row and returns false after the last, so an empty table yields an
    // empty list.
    while (statement.step()) {
        rows += row(
            statement.getLong(0), statement.getText(1), statement.getText(2), statement.getLong(3),
            statement.getText(4), statement.getLong(5), statement.getText(6)
        )
    }
    return rows
}
