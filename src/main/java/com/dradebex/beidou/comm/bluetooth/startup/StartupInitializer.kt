/*
 * Through the androidx.startup Initializer contract, registers BLEStatusReceiver for adapter-state
 * broadcasts when the app starts and keeps the Application in a companion field. It declares no
 * dependencies on other initializers.
 */
package com.dradebex.beidou.comm.bluetooth.startup

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.IntentFilter
import androidx.startup.Initializer
import com.dradebex.beidou.comm.bluetooth.receiver.BLEStatusReceiver

class StartupInitializer: Initializer<Unit> {
    companion object {
        lateinit var application: Application
    }
    fun registerStatusReceiver(context: Context) {
        // The cast throws ClassCastException if create is given a context that is not the
        // Application.
        application = context as Application
        application.registerReceiver(
            BLEStatusReceiver(),
            IntentFilter().apply {
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            }
        )
    }
    override fun create(context: Context) {
        registerStatusReceiver(context)
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}
