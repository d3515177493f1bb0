package com.renvorix.app.managers

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.dradebex.cim.CimApplication
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Runtime permissions, asked through the activity on top.
 */
object PermissionManager {

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(CimApplication.getContext(), permission) == PackageManager.PERMISSION_GRANTED

    /**
     * True when every one of [permissions] is granted, asking the user for the missing ones.
     * False when some is refused, or when no activity is on top to ask from.
     */
    suspend fun request(permissions: List<String>): Boolean {
        val missing = permissions.filterNot(::isGranted)
        if (missing.isEmpty()) return true
        val activity = ActivityManager.top() as? ComponentActivity ?: return false
        return suspendCancellableCoroutine { cont ->
            val key = "permission-${System.nanoTime()}"
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher = activity.activityResultRegistry.register(
                key,
                ActivityResultContracts.RequestMultiplePermissions(),
            ) { result ->
                launcher.unregister()
                if (cont.isActive) cont.resume(missing.all { result[it] == true })
            }
            cont.invokeOnCancellation { launcher.unregister() }
            launcher.launch(missing.toTypedArray())
        }
    }
}
