/*
 * Handles devices found by a scan: it acts only while the view model's scan state is Searching and
 * skips devices that are already ignored. For the rest it shows a confirmation sheet and suspends
 * until one of the sheet's callbacks resumes it. True connects the device; false ignores it.
 */
package com.dradebex.cim.pages.connect

import com.renvorix.compose.model.UiViewModelManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector
import unnamed.DeviceConfirmSheet
import unnamed.DeviceInfo2
import unnamed.IgnoredDevices
import unnamed.ScanState

internal val DeviceStateCollector = FlowCollector@ { viewModel: ConnectDeviceScreenViewModel ->
    object : FlowCollector<DeviceInfo2> {
        override suspend fun emit(value: DeviceInfo2) {
            // Devices that arrive outside the Searching state are dropped without showing a sheet.
            if (viewModel.scanState.value != ScanState.Searching) return
            if (IgnoredDevices.isIgnored(value)) return
            // Ask the user whether to connect to the found device
            val confirmed = suspendCancellableCoroutine<Boolean> { continuation ->
                UiViewModelManager.showSheet(
                    DeviceConfirmSheet(value, ConfirmCallback(continuation), DismissCallback(continuation))
                )
            }
            if (confirmed) {
                viewModel.connectDevice(value)
            } else {
                IgnoredDevices.ignore(value)
                // A declined device is ignored first, then a 500 ms pause holds back the next
                // emission.
                delay(500L)
            }
        }
    }
}
