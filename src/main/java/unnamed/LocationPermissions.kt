package unnamed

import android.Manifest

/** The runtime permissions asked for before the compass reads the phone's location. */
object LocationPermissions {
    fun get(): List<String> = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
