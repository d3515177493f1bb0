/*
 * Prints each log entry to standard output as the formatter's output for the severity, normalized
 * tag and checked message, then prints the throwable's stack trace if one is given.
 */
package unnamed

open class ConsoleLogger(
    messageStringFormatter: MessageFormatter,
) : Logger2() {

    val formatter = messageStringFormatter

    override fun log(
        severity: LogSeverity,
        message: String,
        tag: String,
        e: Throwable?,
    ) {
        println(
            formatter.format(
                severity,
                normalizeTag(tag),
                requireText(message)
            )
        )
        e?.printStackTrace()
    }
}
