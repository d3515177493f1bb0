/*
 * Turns device sensor readings into a compass heading and relays location updates to
 * caller-supplied callbacks. start stores the callbacks and requests location permissions in the
 * background. On the main dispatcher it then registers either the rotation vector sensor or the
 * accelerometer and magnetometer with one shared listener, and starts LocationStatusManager. stop
 * clears the callback fields, which silences late events and makes a pending start bail out.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import com.renvorix.app.managers.PermissionManager
import com.renvorix.app.status.LocationStatusManager
import com.dradebex.cim.CimApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reports the compass heading from the device sensors and forwards location updates.
 */
object OrientationTracker {

    private const val sampleRate = SensorManager.SENSOR_DELAY_UI
    private val scope: CoroutineScope = CoroutineScope(DispatcherProvider.default())
    private val sensorManager: SensorManager? by lazy {
        CimApplication.getContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    }

    // Preferred source for the heading
    private val rotationVectorSensor: Sensor? by lazy { sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) }

    // Fallback sources when no rotation vector sensor is available
    private val accelerometer: Sensor? by lazy { sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) }
    private val magnetometer: Sensor? by lazy { sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) }

    // Latest readings of the fallback sensors
    private val accelValues = FloatArray(3)
    private val magnetValues = FloatArray(3)
    /**
     * getRotationMatrix needs one reading from each sensor, so the fallback heading waits until
     * both flags are set.
     */
    private var hasAccelerometer = false
    private var hasMagnetometer = false

    /**
     * Written by start and cleared by stop; a null directionCallback doubles as the stopped marker
     * checked inside start.
     */
    private var directionCallback: ((Float) -> Unit)? = null
    private var locationCallback: ((Double, Double) -> Unit)? = null
    private var permissionCallback: ((Boolean) -> Unit)? = null

    /**
     * Runs on first access of the object, so locations are collected from then on but are only
     * forwarded once start has set locationCallback.
     */
    init {
        scope.launch { LocationStatusManager.statusFlow.collect { handleLocation(it) } }
    }


    private class SensorListener : SensorEventListener {

        override fun onSensorChanged(event: SensorEvent?) {
            event ?: return

            when (event.sensor.type) {

                Sensor.TYPE_ROTATION_VECTOR -> {
                    val rotationMatrix = FloatArray(9)
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                    val orientation = FloatArray(3)
                    SensorManager.getOrientation(rotationMatrix, orientation)
                    // Azimuth normalized to 0..360 degrees
                    val directionAngle = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360) % 360
                    AppLog.get().d { "方向角更新：$directionAngle" }
                    directionCallback?.invoke(directionAngle)
                }

                // Fallback readings are only stored here; the heading is derived after the when
                // block, on events from either sensor.
                Sensor.TYPE_ACCELEROMETER -> {
                    System.arraycopy(event.values, 0, accelValues, 0, event.values.size)
                    hasAccelerometer = true
                }
                Sensor.TYPE_MAGNETIC_FIELD -> {
                    System.arraycopy(event.values, 0, magnetValues, 0, event.values.size)
                    hasMagnetometer = true
                }
            }

            // Without a rotation vector sensor, derive the heading from accelerometer and magnetometer
            if (rotationVectorSensor == null && hasAccelerometer && hasMagnetometer) {
                val rotationMatrix = FloatArray(9)
                // getRotationMatrix returns false when it cannot build a matrix from the readings,
                // and then this event reports no heading.
                if (SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magnetValues)) {
                    val orientation = FloatArray(3)
                    SensorManager.getOrientation(rotationMatrix, orientation)
                    val directionAngle = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360) % 360
                    AppLog.get().d { "方向角更新：$directionAngle" }
                    directionCallback?.invoke(directionAngle)
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
    }

    private val listener = SensorListener()

    /**
     * Null locations are skipped; the callback receives longitude before latitude, the reverse of
     * the log line.
     */
    private suspend fun handleLocation(location: Location?) {
        location ?: return
        AppLog.get().d { "经纬度更新：${location.latitude}, ${location.longitude}" }
        locationCallback?.invoke(location.longitude, location.latitude)
    }

    /**
     * Unregisters the sensors, stops location updates and drops the callbacks.
     */
    fun stop() {
        sensorManager?.unregisterListener(listener)
        LocationStatusManager.stop()
        // Clearing these after unregistering means a start coroutine still awaiting permission
        // sees directionCallback as null and registers nothing.
        directionCallback = null
        locationCallback = null
        permissionCallback = null
    }

    /**
     * Requests the permissions, then registers the sensors and starts location updates.
     */
    fun start(
        onDirectionChanged: (Float) -> Unit,
        onLocationChange: (longitude: Double, latitude: Double) -> Unit,
        onPermissionResult: (locationGranted: Boolean) -> Unit
    ) {

        directionCallback = onDirectionChanged
        locationCallback = onLocationChange
        permissionCallback = onPermissionResult

        scope.launch {
            val granted = PermissionManager.request(LocationPermissions.get())
            if (granted) {
                launch(DispatcherProvider.main()) {
                    // The granted result is delivered before the stopped check, so it reaches the
                    // caller even after stop; the check only guards the sensor and location start.
                    onPermissionResult(true)

                    // Already stopped
                    if (directionCallback == null) return@launch

                    if (rotationVectorSensor != null) {
                        AppLog.get().d { "旋转向量传感器可用" }
                        sensorManager?.registerListener(listener, rotationVectorSensor, sampleRate)
                    } else {
                        AppLog.get().d { "旋转向量传感器不可用，使用加速度计和磁力计" }
                        // Each fallback sensor is registered only if the device has it; if either
                        // is missing, both flags never become true and no heading is produced.
                        accelerometer?.let { sensorManager?.registerListener(listener, it, sampleRate) }
                        magnetometer?.let { sensorManager?.registerListener(listener, it, sampleRate) }
                    }

                    // Location updates start after the sensors and reach locationCallback through
                    // the collector launched in init.
                    LocationStatusManager.start()
                }
            } else {
                // Already stopped
                if (directionCallback == null) return@launch

                launch(DispatcherProvider.main()) {
                    onPermissionResult(false)
                }
            }
        }
    }
}
