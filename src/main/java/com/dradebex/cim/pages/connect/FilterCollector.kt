/*
 * Wraps a downstream collector and passes on every connect event except Ignored and Transient
 * ones, in the order they arrive.
 */
package com.dradebex.cim.pages.connect

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ConnectEvent

class FilterCollector internal constructor(
    private val downstream: FlowCollector<ConnectEvent>
) : FlowCollector<ConnectEvent> {
    override suspend fun emit(value: ConnectEvent) {
        // Filtered events are dropped without any signal.
        if (value !is ConnectEvent.Ignored && value !is ConnectEvent.Transient) {
            downstream.emit(value)
        }
    }
}
