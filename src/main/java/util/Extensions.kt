package util

import com.bumptech.glide.BD1J0MdJw_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

object Extensions {
    /** A parent job whose children fail one by one. */
    fun createJob(): Job = SupervisorJob()

    /** Logs [msg] under the name of [tag] (a string, or the object it stands for). */
    @JvmStatic
    fun log(tag: Any, msg: String) {
        BD1J0MdJw_2.sc1aXVoL26kf(tag as? String ?: tag.javaClass.simpleName, msg)
    }
}
