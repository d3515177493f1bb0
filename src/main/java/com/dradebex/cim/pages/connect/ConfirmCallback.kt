/*
 * Builds a device callback from a continuation; calling it resumes that continuation with true,
 * whatever the device.
 */
package com.dradebex.cim.pages.connect

import kotlinx.coroutines.CancellableContinuation
import unnamed.DeviceInfo2

internal val ConfirmCallback = SuspendAction@ { continuation: CancellableContinuation<Boolean> ->
    { it: DeviceInfo2 ->
        continuation.resumeWith(Result.Companion.success(value = true))
    }
}
