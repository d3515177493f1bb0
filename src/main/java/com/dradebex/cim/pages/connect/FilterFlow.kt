/*
 * Wraps an upstream event flow so each collection goes through a new FilterCollector, which drops
 * Ignored and Transient events.
 */
package com.dradebex.cim.pages.connect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ConnectEvent

class FilterFlow internal constructor(
    private val upstream: Flow<ConnectEvent>
) : Flow<ConnectEvent> {
    override suspend fun collect(collector: FlowCollector<ConnectEvent>) {
        upstream.collect(FilterCollector(collector))
    }
}
