/*
 * Logs a message with its throwable; ConsoleLogger prints the message, then the stack trace.
 */
package unnamed

interface Logger4 {
    fun log(message: String, throwable: Throwable)

    object ConsoleLogger : Logger4 {
        override fun log(message: String, throwable: Throwable) {
            println("⛔ [Compottie] $message")
            throwable.printStackTrace()
        }
    }
}
