package unnamed

import com.renvorix.datelib.nowTimestamp
import com.renvorix.datelib.toDateStr
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LogManagerTest {

    private fun waitForLine(path: String, text: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            if (File(path).takeIf { it.exists() }?.readText()?.contains(text) == true) return
            Thread.sleep(50)
        }
        throw AssertionError("\"$text\" not written to $path")
    }

    @Test
    fun linesReachTodaysFileOnlyWhileTheGlobalLevelIsOnAndAreExported() {
        LogHub.setLevel(LogLevel.NONE)
        LogHelper.get().log { "while off" }
        LogHub.setLevel(LogLevel.VERBOSE)
        LogManager.logStartup()
        AppLogger.info { "MQTT连接成功" }

        val path = LogManager.todayLogPath()
        assertTrue(path.endsWith("/logs/log-${nowTimestamp().toDateStr("yyyy-MM-dd")}.log"))
        waitForLine(path, "MQTT连接成功")
        val text = File(path).readText()
        assertTrue(text.contains("日志数据仓库启动"))
        assertFalse(text.contains("while off"))

        var progress = 0f
        val (name, bytes) = LogManager.exportLogs { progress = it }!!
        val today = nowTimestamp().toDateStr("yyyyMMdd")
        val sixDaysAgo = (nowTimestamp() - 6 * 24 * 3600_000L).toDateStr("yyyyMMdd")
        assertEquals("$sixDaysAgo-$today", name)
        assertTrue(bytes.decodeToString().contains("MQTT连接成功"))
        assertEquals(1f, progress)
    }
}
