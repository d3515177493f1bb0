/*
 * Emits START only the first time the subscriber count rises above zero and never emits STOP, so
 * sharing keeps running after every subscriber leaves.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class LazilySharingStarted : SharingStarted {
    override fun command(counts: StateFlow<Int>): Flow<SharingCommand> = flow {
        var started = false
        counts.collect { count ->
            if (count <= 0) return@collect
            if (started) return@collect
            started = true
            emit(SharingCommand.START)
        }
    }

    override fun toString() = "SharingStarted.Lazily"
}
