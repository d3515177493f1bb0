/*
 * Builds a device callback that resumes the given continuation with false, which makes
 * DeviceStateCollector ignore that device.
 */
package com.dradebex.cim.pages.connect

import kotlinx.coroutines.CancellableContinuation
import unnamed.DeviceInfo2

internal val DismissCallback = SuspendAction@ { continuation: CancellableContinuation<Boolean> ->
    { it: DeviceInfo2 ->
        continuation.resumeWith(Result.Companion.success(value = false))
    }
}
