package com.renvorix.app

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.WindowManager
import androidx.activity.ComponentActivity
import com.dradebex.cim.CimApplication
import com.renvorix.app.managers.ActivityManager
import com.renvorix.app.managers.PermissionManager
import com.renvorix.app.status.LocationStatusManager
import com.renvorix.app.view.keepScreenOn
import com.renvorix.app.view.lockScreenOrientation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppShellTest {

    @Test
    fun theAppStartsAsCimApplicationAndTracksTheStartedActivity() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CimApplication)
        assertSame(app, CimApplication.getContext())

        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        assertSame(activity, ActivityManager.top())

        activity.lockScreenOrientation()
        activity.keepScreenOn()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)

        controller.pause().stop()
        assertNull(ActivityManager.top())
    }

    @Test
    fun permissionsAreAskedOnlyWhenMissingAndRefusedWithoutAnActivity() = runBlocking {
        val location = listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // No activity is started, so a missing permission cannot be asked for.
        assertEquals(false, PermissionManager.request(location))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals(true, PermissionManager.request(location))
    }

    @Test
    fun locationUpdatesReachTheStatusFlowUntilStopped() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val shadow = shadowOf(manager)
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)

        LocationStatusManager.start()
        shadow.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.5; longitude = 121.4 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(31.5, LocationStatusManager.statusFlow.value!!.latitude, 0.0)

        LocationStatusManager.stop()
        shadow.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 10.0; longitude = 20.0 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(31.5, LocationStatusManager.statusFlow.value!!.latitude, 0.0)
    }
}
