/*
 * Reads and writes the app's one private preferences file through the application context. It also
 * adds a reader for the manifest's meta-data and a check for whether a class can be loaded.
 */
package com.dream.baselib.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager

/** The app's preferences (setters take the value first), with the manifest and class lookups. */
object PrefsUtils {
    /** The tag preference errors are logged under. */
    const val TAG = "PrefsUtils"

    /**
     * The file is looked up on every access, so AppHolder.init must have run first.
     */
    private val prefs: SharedPreferences
        get() = AppHolder.getAppContext().getSharedPreferences("ugcp_prefs", Context.MODE_PRIVATE)

    /**
     * A stored null also falls back to default.
     */
    fun getString(key: String, default: String = ""): String = prefs.getString(key, default) ?: default

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    fun putInt(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }

    /** Stores a String, Boolean or Int. */
    fun put(value: Any, key: String) {
        // A value of any other type is not stored at all; an Int goes through putInt.
        when (value) {
            is String -> prefs.edit().putString(key, value).apply()
            is Boolean -> prefs.edit().putBoolean(key, value).apply()
            is Int -> putInt(value, key)
        }
    }

    /**
     * The value is stored as Gson JSON text, to be read back with getString and
     * GsonHolder.fromJson.
     */
    fun putObject(value: Any, key: String) {
        prefs.edit().putString(key, GsonHolder.gson.toJson(value)).apply()
    }

    val metaReader = MetaReader
    val classFinder = ClassFinder

    object MetaReader {
        /** The application's meta-data [key] from the manifest, or "" when it has none. */
        fun getConfigValue(context: Context, key: String): String {
            // Throws NameNotFoundException when the package is not found.
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A value that is not text, such as a number, comes back as its toString form.
            return info.metaData?.get(key)?.toString() ?: ""
        }
    }

    object ClassFinder {
        /**
         * Class.forName also initialises the class when it is found.
         */
        fun classExists(name: String): Boolean = try {
            Class.forName(name)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
