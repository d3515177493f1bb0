package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map

/**
 * The global log: loggers write entries here while the global level is above NONE, and
 * LogManager collects them into the daily log files.
 */
object LogHub {

    val instance: LogHub get() = this

    val config = Config()

    class Config {
        /** The global level; NONE (the start value) keeps entries out of the hub. */
        val level = MutableStateFlow(LogLevel.NONE)

        /** The log switch; on by default. */
        val enabled = MutableStateFlow(true)
    }

    /**
     * The last entries are replayed to a new collector, so lines written before LogManager starts
     * collecting still reach the file; the oldest are dropped first, so writers never suspend.
     */
    private val entryFlow = MutableSharedFlow<LogEntry>(
        replay = 256,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    fun entries(): SharedFlow<LogEntry> = entryFlow

    fun write(entry: LogEntry) {
        entryFlow.tryEmit(entry)
    }

    fun setLevel(level: LogLevel) {
        config.level.value = level
    }

    /** The log switch state as (name, isEnabled), starting with the current state. */
    fun events(): Flow<Pair<String, Boolean>> = config.enabled.map { "log" to it }
}
