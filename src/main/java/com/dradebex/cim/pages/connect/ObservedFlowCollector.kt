/*
 * Forwards connect events downstream but skips Ignored ones.
 */
package com.dradebex.cim.pages.connect

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ConnectEvent

class ObservedFlowCollector internal constructor(
    private val downstream: FlowCollector<ConnectEvent>
) : FlowCollector<ConnectEvent> {
    override suspend fun emit(value: ConnectEvent) {
        // Unlike FilterCollector, Transient events still pass through here.
        if (value !is ConnectEvent.Ignored) {
            downstream.emit(value);
        }
    }
}
