package unnamed

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BluetoothTest {
    private fun broadcast(state: Int) {
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state)
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun enabledFollowsTheAdapterBroadcasts() {
        val bluetooth = Bluetooth.controller()
        broadcast(BluetoothAdapter.STATE_ON)
        assertTrue(bluetooth.isEnabled.value)
        broadcast(BluetoothAdapter.STATE_OFF)
        assertFalse(bluetooth.isEnabled.value)
    }

    @Test
    fun declinedDeviceIsIgnoredByAddress() {
        val device = BleDevice("BD-1", "AA:BB:CC:DD:EE:01", -60, null)
        assertFalse(IgnoredDevices.isIgnored(device))
        IgnoredDevices.ignore(device)
        assertTrue(IgnoredDevices.isIgnored(BleDevice("BD-1", "AA:BB:CC:DD:EE:01", -70, null)))
    }
}
