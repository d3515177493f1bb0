package unnamed

/**
 * Supplies a Logger5 whose println writes each line to standard error.
 */
object ErrorLoggers {
    fun createLogger(): Logger5 = StderrPrinter()

    class StderrPrinter : Logger5 {
        override fun println(value: String) {
            System.err.println(value)
        }
    }
}
