/*
 * Coroutine body that clears the given string state whenever the list's scrolling starts or stops.
 */
package com.dradebex.cim.pages.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class ScrollStateWatcher(
    private val top: LazyListState,
    private val bottom: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow also emits the flag's current value, so the state clears at once; collect
        // suspends until cancelled.
        snapshotFlow { top.isScrollInProgress }.collect(ScrollStateCollector(bottom))
    }
}
