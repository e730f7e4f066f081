/*
 * Finds which of the requested permissions are still missing and launches the system request for
 * only those. The answer is then reported as granted and denied lists through the callbacks.
 */
package com.dream.baselib.utils

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/** Asks for runtime permissions; call it before the activity is started (in onCreate). */
object PermissionHelper {
    interface PermissionCallbacks {
        fun onGranted(permissions: MutableList<String>, allGranted: Boolean)
        fun onDenied(permissions: ArrayList<String>, doNotAskAgain: Boolean)
    }

    fun request(activity: ComponentActivity, permissions: Array<String>, callbacks: PermissionCallbacks) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // With nothing missing, onGranted is called at once with every permission and allGranted
        // true, and nothing is registered.
        if (missing.isEmpty()) {
            callbacks.onGranted(permissions.toMutableList(), true)
            return
        }
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = permissions.filter { it !in missing || result[it] == true }
            val denied = permissions.filter { it !in granted }
            // Permissions that were already held count as granted, so a mixed answer fires both
            // callbacks. For example, with A held and B refused, onGranted([A], false) comes
            // first, then onDenied([B], ...).
            if (granted.isNotEmpty()) callbacks.onGranted(granted.toMutableList(), denied.isEmpty())
            if (denied.isNotEmpty()) {
                // True only when the system would show a rationale for none of the denied
                // permissions.
                val doNotAskAgain = denied.none { activity.shouldShowRequestPermissionRationale(it) }
                callbacks.onDenied(ArrayList(denied), doNotAskAgain)
            }
        }.launch(missing.toTypedArray())
    }
}
