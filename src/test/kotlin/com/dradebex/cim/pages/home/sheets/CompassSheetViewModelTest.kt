package com.dradebex.cim.pages.home.sheets

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsNodes
import com.renvorix.compose.setTestContent
import com.renvorix.compose.texts
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import unnamed.Res
import unnamed.readResource
import unnamed.text_cancel

/** The compass sheet asks for the location permission first, then turns its dial against the heading. */
@RunWith(RobolectricTestRunner::class) // the app itself (CimApplication): the sensors are read through its context
class CompassSheetViewModelTest {

    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(40) { if (done()) return true; runFrames(50) }
        return done()
    }

    @Test
    fun withThePermissionTheDialTurnsAgainstTheHeading() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        sensors.addSensor(rotation)

        val model = CompassSheetViewModel()
        assertTrue(waitFor { sensors.getListeners().isNotEmpty() })
        // A quarter turn: the heading is 270 degrees, the dial turns by -270.
        val turn = SensorEventBuilder.newBuilder(rotation, floatArrayOf(0f, 0f, Math.sin(Math.PI / 4).toFloat())).build()
        sensors.sendSensorEventToListeners(turn)
        assertEquals(-270f, model.rotationState.value, 0.01f)
        assertFalse(model.permissionDeniedState.value)

        model.dispose()
        model.viewModelScope.cancel()
        assertTrue(sensors.getListeners().isEmpty())
    }

    @Test
    fun withoutThePermissionTheSheetAsksAndCancelOffersTheSettings() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setTestContent { UiViewModelManager.Init() }

        val model = CompassSheetViewModel()
        val cancel = Res.string.text_cancel.readResource()
        assertTrue(waitFor { semanticsNodes(activity).any { it.texts() == listOf(cancel) } })
        // Dialogs left open by earlier tests of the process stack under this one: cancel until ours goes.
        waitFor {
            semanticsNodes(activity).lastOrNull { it.texts() == listOf(cancel) }
                ?.let { it.config[SemanticsActions.OnClick].action!!.invoke() }
            model.permissionDeniedState.value
        }
        assertTrue(model.permissionDeniedState.value)
        model.viewModelScope.cancel()
        controller.pause().stop().destroy()
    }
}
