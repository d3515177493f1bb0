/*
 * Wraps a source flow so that each collection passes through FilteredFlowCollector, which hides
 * Ignored and Suppressed events from collectors.
 */
package com.dradebex.cim.pages.connect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ConnectEvent

internal val WrappingFlow = Flow@ { source: Flow<ConnectEvent> ->
    object : Flow<ConnectEvent> {
        override suspend fun collect(collector: FlowCollector<ConnectEvent>) {
            source.collect(FilteredFlowCollector(collector))
        }
    }
}
