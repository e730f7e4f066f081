/*
 * Declares the Room database with three song tables and hands out one shared instance per process;
 * callers get the DAOs from that instance.
 */
package com.cyvalio.qcyldq.base.databse

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cyvalio.qcyldq.base.databse.bean.DownloadBean
import com.cyvalio.qcyldq.base.databse.bean.LikeBean
import com.cyvalio.qcyldq.base.databse.bean.PlayHistoryBean
import com.cyvalio.qcyldq.base.databse.dao.DownloadDao
import com.cyvalio.qcyldq.base.databse.dao.LikeDao
import com.cyvalio.qcyldq.base.databse.dao.PlayHistoryDao

/** The app's database of likes, played songs and downloads; AppDatabase_Impl implements it. */
@Database(entities = [LikeBean::class, PlayHistoryBean::class, DownloadBean::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun downloadDao(): DownloadDao
    abstract fun likeDao(): LikeDao
    abstract fun playHistoryDao(): PlayHistoryDao

    companion object {
        /**
         * Volatile so a thread that skips the lock still sees an instance fully published by
         * another thread.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked: the second null check inside the lock stops two threads from building
         * two databases, and the application context is used so the instance holds on to no
         * screen.
         */
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, "ugcp.db") { AppDatabase_Impl() }
                .build().also { instance = it }
        }
    }
}
