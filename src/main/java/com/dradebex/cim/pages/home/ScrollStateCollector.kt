/*
 * Clears a shared nullable string state whenever a Boolean arrives, whatever the Boolean's value.
 */
package com.dradebex.cim.pages.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ScrollStateCollector(
    private val title: MutableState<String?>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Skips the write when the state is already null.
        if (title.value != null) {
            title.value = null
        }
    }
}
