package com.renvorix.app.status

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.dradebex.cim.CimApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The device location from the system location service. Callers hold the location permission
 * before start().
 */
object LocationStatusManager {

    private val state = MutableStateFlow<Location?>(null)

    /** The latest fix, null until the first one arrives. */
    val statusFlow: StateFlow<Location?> = state

    private val listener = LocationListener { state.value = it }

    private val locationManager: LocationManager?
        get() = CimApplication.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    /** Listens on every enabled provider among GPS and network, once a second. */
    @SuppressLint("MissingPermission")
    fun start() {
        val manager = locationManager ?: return
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (!manager.isProviderEnabled(provider)) continue
            manager.getLastKnownLocation(provider)?.let { if (state.value == null) state.value = it }
            manager.requestLocationUpdates(provider, 1000L, 0f, listener, Looper.getMainLooper())
        }
    }

    fun stop() {
        locationManager?.removeUpdates(listener)
    }
}
