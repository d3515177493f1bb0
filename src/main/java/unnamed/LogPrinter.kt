package unnamed

import android.util.Log

/**
 * Prints log entries to logcat.
 */
object LogPrinter {

    fun printLog(entry: LogEntry) {
        val priority = when (entry.level) {
            LogLevel.NONE, LogLevel.VERBOSE -> Log.VERBOSE
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARN -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
        }
        Log.println(priority, entry.tag, entry.message)
    }
}
