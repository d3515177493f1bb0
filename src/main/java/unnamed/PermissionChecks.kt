package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.renvorix.app.managers.ActivityManager
import com.dradebex.cim.CimApplication

/**
 * Whether the compass has to explain its location permission before asking for it.
 */
object PermissionChecks {

    private fun missing(): List<String> = LocationPermissions.get().filter {
        ContextCompat.checkSelfPermission(CimApplication.getContext(), it) != PackageManager.PERMISSION_GRANTED
    }

    /** True while some location permission is not granted, so the explanation is due. */
    fun isEnabled(): Boolean = missing().isNotEmpty()

    /**
     * True when the user already refused a missing permission once (the system then asks to show a
     * rationale); the request is made again without the explanation.
     */
    fun isDenied(): Boolean {
        val activity: Activity = ActivityManager.top() ?: return false
        return missing().any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
    }
}
