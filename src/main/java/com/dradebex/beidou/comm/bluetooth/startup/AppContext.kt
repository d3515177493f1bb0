package com.dradebex.beidou.comm.bluetooth.startup

import android.content.Context

/** The application the Bluetooth initializer was started with. */
object AppContext {
    fun getContext(): Context = StartupInitializer.application
}
