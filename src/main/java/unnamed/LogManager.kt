/*
 * Starts a background coroutine on first access that feeds every LogHub entry into LogCollector.
 * Daily files are named log-yyyy-MM-dd.log under logDir. exportLogs joins the files still present
 * from the last seven days, oldest first, into one byte array with a header before each file.
 */
package unnamed

import com.renvorix.datelib.nowTimestamp
import com.renvorix.datelib.toDateStr
import kotlinx.coroutines.launch
import kotlinx.io.Buffer
import kotlinx.io.readByteArray
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * 日志管理器
 * 负责日志目录创建、日志收集、7 天内日志导出
 */
object LogManager {

    private val scope = ScopeFactory.create(DispatcherProvider.dispatcher() + JobFactory.newJob())

    /**
     * The directory is resolved once, on the first read of logDir.
     */
    private val logDirLazy = lazy { createLogDir() }
    val logDir: String get() = logDirLazy.value

    init {
        // 订阅日志流，由 LogCollector 写入文件
        scope.launch {
            // Runs inside scope for as long as the flow emits, so init does not wait on it.
            LogHub.entries().collect(LogCollector)
        }
    }

    /** 获取日志目录路径，委托给平台实现 */
    private fun createLogDir(): String = AppStorage.logDirectory()

    /** 写入启动日志 */
    fun logStartup() {
        Logs.logger().log { "日志数据仓库启动" }
    }

    /** 获取今日日志文件路径 */
    fun todayLogPath(): String {
        val date = nowTimestamp().toDateStr("yyyy-MM-dd")
        return "$logDir/log-$date.log"
    }

    /**
     * 获取 7 天内的日志文件，合并为一个字节数组
     * @param onProgress 进度回调 0-1
     * @return Pair(日期范围名, 合并后的字节数组)，无日志返回 null
     */
    fun exportLogs(onProgress: ((Float) -> Unit)?): Pair<String, ByteArray>? {
        val now = Clock.System.now()
        val cutoff = now - 6.toDuration(DurationUnit.DAYS)

        // 收集 7 天内日志文件
        val logFiles = mutableListOf<String>()
        // i from 6 down to 0 walks the days from oldest to today; days without a file are skipped.
        for (i in 6 downTo 0) {
            val date = (now - i.toDuration(DurationUnit.DAYS)).toEpochMilliseconds().toDateStr("yyyy-MM-dd")
            val path = "$logDir/log-$date.log"
            if (FileUtils2.exists(path)) {
                logFiles.add(path)
            }
        }

        if (logFiles.isEmpty()) return null

        // The range runs from the cutoff six days back to today, each date formatted yyyyMMdd and
        // joined by a hyphen.
        val zipName = "${cutoff.toEpochMilliseconds().toDateStr("yyyyMMdd")}-${nowTimestamp().toDateStr("yyyyMMdd")}"
        val zipBuffer = Buffer()

        // 依次写入每个日志文件的标题行与内容
        for ((index, logFile) in logFiles.withIndex()) {
            val entryName = logFile.split("/").last()
            val header = "\n\n--- 日志文件: $entryName ---\n\n".encodeToByteArray()
            zipBuffer.write(header)
            val content = FileUtils2.readBytes(logFile)
            zipBuffer.write(content)
            // Reports files done over total, so 2 of 4 reports 0.5 and the last file reports 1.
            onProgress?.invoke((index + 1).toFloat() / logFiles.size)
        }

        return zipName to zipBuffer.readByteArray()
    }
}
