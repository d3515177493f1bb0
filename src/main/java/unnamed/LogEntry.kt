package unnamed

import com.renvorix.datelib.nowTimestamp

/**
 * One log line, stamped with the epoch milliseconds at which it was made.
 */
class LogEntry(
    val tag: String,
    val level: LogLevel,
    val message: String,
    private val time: Long = nowTimestamp(),
) {
    fun timestamp(): Long = time

    override fun toString(): String = "${level.name}/$tag: $message"
}
