/*
 * Sends each message to the Android Log API at the level matching its severity, with the throwable
 * attached when one is supplied, after formatting it with the given MessageFormatter. If the Log
 * call throws an Exception, the same entry goes to a ConsoleLogger that uses the same formatter.
 */
package unnamed

import android.util.Log

/**
 * @constructor
 * Creates a FormatterLogger with a custom MessageFormatter.
 * @param messageFormatter The formatter used to format log messages.
 */
class FormatterLogger(
    private val messageFormatter: MessageFormatter = DefaultFormatter
) : Logger() {
    // 安全倒退策略（Log 调用出错时使用）
    private val fallbackLogger = ConsoleLogger(messageFormatter = messageFormatter)

    override fun log(
        severity: LogSeverity,
        message: String,
        tag: String,
        error: Throwable?
    ) {
        // The formatter gets null for its first two arguments, so only the message text feeds the
        // output. This runs before the try, so an exception from requireText or format is not
        // caught by the fallback.
        val msg = messageFormatter.format(null, null, message.requireText())

        try {
            when (error) {
                null -> {
                    when (severity) {
                        LogSeverity.Verbose -> Log.v(tag, msg)
                        LogSeverity.Debug -> Log.d(tag, msg)
                        LogSeverity.Info -> Log.i(tag, msg)
                        LogSeverity.Warn -> Log.w(tag, msg)
                        LogSeverity.Error -> Log.e(tag, msg)
                        LogSeverity.Assert -> Log.wtf(tag, msg)
                        else -> {}
                    }
                }

                else -> {
                    when (severity) {
                        LogSeverity.Verbose -> Log.v(tag, msg, error)
                        LogSeverity.Debug -> Log.d(tag, msg, error)
                        LogSeverity.Info -> Log.i(tag, msg, error)
                        LogSeverity.Warn -> Log.w(tag, msg, error)
                        LogSeverity.Error -> Log.e(tag, msg, error)
                        LogSeverity.Assert -> Log.wtf(tag, msg, error)
                        else -> {}
                    }
                }
            }
        } catch (e: Exception) {
            // The raw message is passed here, not msg, so the console logger formats it again
            // itself.
            fallbackLogger.log(
                severity = severity,
                message = message,
                tag = tag,
                error = error
            )
        }
    }
}
