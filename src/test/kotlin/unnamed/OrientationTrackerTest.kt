package unnamed

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/** The compass sheet's heading and location source on Robolectric's sensor and location managers. */
@RunWith(RobolectricTestRunner::class)
class OrientationTrackerTest {
    private val results = mutableListOf<Boolean>()
    private val headings = mutableListOf<Float>()
    private val fixes = mutableListOf<Pair<Double, Double>>()

    private fun start() = OrientationTracker.start(
        onDirectionChanged = { headings += it },
        onLocationChange = { lng, lat -> fixes += lng to lat },
        onPermissionResult = { results += it },
    )

    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun withoutLocationPermissionNothingStarts() {
        start()
        waitFor { results.isNotEmpty() }
        assertEquals(listOf(false), results)
        OrientationTracker.stop()
    }

    @Test
    fun headingFollowsTheRotationSensorAndFixesArriveLongitudeFirst() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        sensors.addSensor(rotation)
        val location = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        start()
        waitFor { results.isNotEmpty() }
        assertEquals(listOf(true), results)

        // A quarter turn about the vertical axis: the azimuth is -90 degrees, shown as 270.
        val turn = SensorEventBuilder.newBuilder(rotation, floatArrayOf(0f, 0f, Math.sin(Math.PI / 4).toFloat())).build()
        sensors.sendSensorEventToListeners(turn)
        assertEquals(270f, headings.single(), 0.01f)

        location.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.5; longitude = 121.4 })
        waitFor { fixes.isNotEmpty() }
        assertEquals(121.4 to 31.5, fixes.first())

        // After stop() the sensor is unregistered and readings no longer reach the sheet.
        OrientationTracker.stop()
        assertTrue(sensors.getListeners().isEmpty())
    }
}
