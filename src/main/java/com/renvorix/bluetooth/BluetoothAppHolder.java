/*
 * Supplies the bluetooth code with one Application instance, taken from the bluetooth startup
 * initializer's companion when getApplication first reads the lazy value and reused after that.
 */
package com.renvorix.bluetooth;

import android.app.Application;

import com.dradebex.beidou.comm.bluetooth.startup.StartupInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BluetoothAppHolder {
    // Application is resolved on first access
    public static final Lazy appLazy = LazyKt.lazy(() -> resolveApplication());

    public static final Application resolveApplication() {
        return StartupInitializer.Companion.getApplication();
    }

    public static final Application getApplication() {
        // The raw Lazy returns Object, so this cast restores the Application type.
        return (Application) appLazy.getValue();
    }
}
