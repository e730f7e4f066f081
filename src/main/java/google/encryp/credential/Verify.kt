package google.encryp.credential

import android.content.Context

/** The parts the app's log encryption key name is made of. */
object Verify {
    /** The installed app's identity: its package name and version. */
    fun appIdentity(context: Context): String =
        context.packageName + context.packageManager.getPackageInfo(context.packageName, 0).versionName

    /** The key's salt. */
    fun keySalt(): String = "ugcp-log"
}
