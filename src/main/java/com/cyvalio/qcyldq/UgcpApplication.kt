/*
 * Runs once per process at start: hands the application to AppHolder, sets up the network client,
 * then creates the single database instance.
 */
package com.cyvalio.qcyldq

import android.app.Application
import com.cyvalio.qcyldq.base.databse.AppDatabase
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.AppHolder

/** Sets up what the app's parts expect at start: the context holder, the network, the database. */
class UgcpApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppHolder.init(this)
        NetworkClient.init(MultiCaseCallback(5))
        AppDatabase.getInstance(this)
    }
}
