/*
 * Opens the play view screen from the drive playlist screen with a plain intent that has no
 * extras; the scope argument is not used.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import android.content.Intent
import com.cyvalio.qcyldq.model.playView.Ugcp1PlayViewActivity
import kotlinx.coroutines.CoroutineScope

class OpenPlayViewLambda(private val activity: Ugcp1DrivePlaylistActivity) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(scope: CoroutineScope){
            val intent = Intent(activity, Ugcp1PlayViewActivity::class.java)
            activity.startActivity(intent) }
}
