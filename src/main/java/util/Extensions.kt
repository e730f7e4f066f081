/*
 * Gives a SupervisorJob factory and a log call whose tag is the given string, or otherwise the
 * simple class name of the object, such as AppHolder.
 */
package util

import com.dream.common.AppLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

object Extensions {
    /** A parent job whose children fail one by one. */
    fun createJob(): Job = SupervisorJob()

    /** Logs [msg] under the name of [tag] (a string, or the object it stands for). */
    @JvmStatic
    fun log(tag: Any, msg: String) {
        AppLog.logDebug(tag as? String ?: tag.javaClass.simpleName, msg)
    }
}
