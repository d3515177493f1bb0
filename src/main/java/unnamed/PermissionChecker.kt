package unnamed

import android.Manifest
import android.os.Build
import androidx.core.app.ActivityCompat
import com.renvorix.app.managers.ActivityManager
import com.renvorix.app.managers.PermissionManager

/**
 * The location and nearby-devices permissions the scan needs. A permission counts as permanently
 * denied once it was asked for, refused, and the system no longer offers to ask again.
 */
object PermissionChecker {
    private val asked = mutableSetOf<String>()

    private val bluetoothPermissions: List<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        else emptyList()

    private fun needs(permissions: List<String>) = permissions.any { !PermissionManager.isGranted(it) }

    private fun permanentlyDenied(permissions: List<String>): Boolean {
        val activity = ActivityManager.top() ?: return false
        return permissions.any {
            it in asked && !PermissionManager.isGranted(it) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
    }

    private suspend fun await(permissions: List<String>): Boolean {
        asked += permissions
        return PermissionManager.request(permissions)
    }

    fun needsLocationPermission() = needs(LocationPermissions.get())

    fun isLocationPermanentlyDenied() = permanentlyDenied(LocationPermissions.get())

    suspend fun awaitLocationResult() = await(LocationPermissions.get())

    fun needsBluetoothPermission() = needs(bluetoothPermissions)

    fun isBluetoothPermanentlyDenied() = permanentlyDenied(bluetoothPermissions)

    suspend fun awaitBluetoothResult() = await(bluetoothPermissions)
}
