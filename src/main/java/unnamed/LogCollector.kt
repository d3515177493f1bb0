/*
 * Collects log entries, stamps each with its formatted timestamp and writes it as one line to the
 * current day's log file.
 */
package unnamed

import com.renvorix.datelib.timestampToSystemDateTime
import kotlinx.coroutines.flow.FlowCollector

/**
 * 日志收集器
 * 订阅日志流，写入文件
 */
internal object LogCollector : FlowCollector<LogEntry> {

    override suspend fun emit(value: LogEntry) {
        val timestamp = value.timestamp().timestampToSystemDateTime()
        val line = "[$timestamp] $value\n"
        // Resolved for each entry, so writes follow the date.
        val path = LogManager.todayLogPath()
        FileUtils2.writeText(path, line)
    }
}
