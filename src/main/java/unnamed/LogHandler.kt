/*
 * java.util.logging handler that forwards each record's logger name, mapped level, unformatted
 * message and throwable to LogSink; close and flush do nothing.
 */
package unnamed

import java.util.logging.Handler
import java.util.logging.LogRecord

object LogHandler : Handler() {

    override fun close() {

    }

    override fun flush() {

    }

    override fun publish(record: LogRecord) {
        LogSink.instance.log(
            record.loggerName,
            LevelMapper.toLevel(record),
            record.message,
            record.thrown
        )
    }

}
