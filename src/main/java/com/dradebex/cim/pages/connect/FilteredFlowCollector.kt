/*
 * Wraps a downstream collector so that Ignored and Suppressed connect events are dropped, and
 * every other event is forwarded unchanged in order.
 */
package com.dradebex.cim.pages.connect

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ConnectEvent

internal val FilteredFlowCollector = FlowTransform@ { collector: FlowCollector<ConnectEvent> ->
    object : FlowCollector<ConnectEvent> {
        override suspend fun emit(value: ConnectEvent) {
            if (value !is ConnectEvent.Ignored && value !is ConnectEvent.Suppressed) {
                collector.emit(value)
            }
        }
    }
}
