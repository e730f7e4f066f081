/*
 * Reads back policy links saved as Gson JSON in preferences; an empty stored string counts as
 * nothing saved.
 */
package privacy

import com.dream.baselib.utils.GsonHolder
import com.dream.baselib.utils.PrefsUtils
import config.PolicyConfig

object PolicyStore {
    /** The policy links saved under "PRIVACY_POLICY", or null when none are. */
    fun loadSaved(): PolicyConfig? =
        PrefsUtils.getString("PRIVACY_POLICY").takeIf { it.isNotEmpty() }?.let { GsonHolder.fromJson(it, PolicyConfig::class.java) }
}
