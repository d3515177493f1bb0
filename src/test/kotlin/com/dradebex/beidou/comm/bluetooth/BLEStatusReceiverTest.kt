package com.dradebex.beidou.comm.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import com.dradebex.beidou.comm.bluetooth.startup.StartupInitializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BluetoothStatus
import unnamed.BluetoothStore

/** The Bluetooth initializer registers the receiver that follows the adapter's power. */
@RunWith(RobolectricTestRunner::class)
class BLEStatusReceiverTest {
    @Test
    fun adapterPowerChangesReachTheStore() {
        val app = RuntimeEnvironment.getApplication()
        StartupInitializer().create(app)
        fun send(state: Int) {
            app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        send(BluetoothAdapter.STATE_ON)
        assertEquals(BluetoothStatus.DISCONNECT, BluetoothStore.getStatusData().value)
        send(BluetoothAdapter.STATE_TURNING_OFF)
        assertEquals(BluetoothStatus.DISABLE, BluetoothStore.getStatusData().value)
    }
}
