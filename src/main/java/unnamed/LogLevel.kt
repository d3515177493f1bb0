package unnamed

/**
 * Log levels, lowest first. NONE is the lowest, so a logger whose minLevel is NONE prints every
 * level, and a global level of NONE (toInt() == 0) turns the log hub off.
 */
enum class LogLevel {
    NONE, VERBOSE, DEBUG, INFO, WARN, ERROR;

    fun toInt(): Int = ordinal
}
