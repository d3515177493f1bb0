package unnamed

/**
 * Emits START once, on the first positive subscriber count, and never emits STOP, so sharing keeps
 * running after all subscribers leave.
 */
class LazilySharingStarted : SharingStrategy {
    override fun start(counts: StateFlow<Int>): Flow<SharingCommand> = flow {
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
