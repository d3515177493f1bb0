/*
 * Holds the current log severity and the writer list given at construction. onTarget replaces the
 * severity under a lock, and state reads the latest volatile value without locking.
 */
package unnamed

class LogWriterHolder(logWriters: List<LogWriter>) : Listener {

    override val state: LogSeverity
        get() = stateValue

    override val logWriters: List<LogWriter>
        get() = writers

    @Volatile
    private var stateValue: LogSeverity = initial()

    @Volatile
    private var writers: List<LogWriter> = logWriters

    override fun onTarget(value: LogSeverity) {
        synchronized(this) {
            stateValue = value
        }
    }
}
