/*
 * Keeps a shared BluetoothStatus value in line with the Bluetooth adapter. The receiver pushes a
 * new value when an adapter-state broadcast arrives, and getStatus computes the same value on
 * demand. Both apply one rule: an absent or switched-off adapter gives DISABLE, an enabled adapter
 * with no connected devices gives DISCONNECT, and anything else gives CONNECTED.
 */
package com.dradebex.beidou.comm.bluetooth.receiver

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dradebex.beidou.comm.bluetooth.startup.AppContext
import unnamed.BluetoothStatus
import unnamed.BluetoothStore
import unnamed.DeviceManager

class BLEStatusReceiver:BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        when(intent.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // A missing EXTRA_STATE reads as 0, which is not STATE_ON, so it falls to DISABLE,
                // as do the turning-on and turning-off states.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    BluetoothAdapter.STATE_ON->{
                        BluetoothStore.getStatusData().value = if(DeviceManager.getInstance().getConnectedDevices().isNullOrEmpty())
                            BluetoothStatus.DISCONNECT
                        else
                            BluetoothStatus.CONNECTED
                    }
                    else -> BluetoothStore.getStatusData().value = BluetoothStatus.DISABLE
                }
            }
        }
    }

    companion object {
        fun getStatus(): BluetoothStatus {
            val bm = AppContext.getContext().getSystemService(BluetoothManager::class.java)
            val ba = bm?.adapter
            // A device without a BluetoothManager or adapter reports DISABLE and never reaches the
            // connected-device check.
            return if (ba == null) {
                BluetoothStatus.DISABLE
            } else if (ba.isEnabled) {
                if (DeviceManager.getInstance().getConnectedDevices().isNullOrEmpty()) {
                    BluetoothStatus.DISCONNECT
                } else {
                    BluetoothStatus.CONNECTED
                }
            } else {
                BluetoothStatus.DISABLE
            }
        }
    }
}
