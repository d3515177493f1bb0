/*
 * Wraps an upstream event flow so each collection goes through ObservedFlowCollector, which drops
 * only Ignored events.
 */
package com.dradebex.cim.pages.connect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ConnectEvent

class ObservedFlow internal constructor(
    private val upstream: Flow<ConnectEvent>
) : Flow<ConnectEvent> {
    override suspend fun collect(collector: FlowCollector<ConnectEvent>) {
        upstream.collect(ObservedFlowCollector(collector))
    }
}
