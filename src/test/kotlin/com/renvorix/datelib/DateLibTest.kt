package com.renvorix.datelib

import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

// Under Robolectric like every test here: outside its sandbox, the Kotlin runtime would load the
// android.jar Build class from the class path, and that breaks the sandboxed tests after it.
@RunWith(RobolectricTestRunner::class)
class DateLibTest {

    private val savedZone = TimeZone.getDefault()

    @Before
    fun setZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
    }

    @After
    fun restoreZone() {
        TimeZone.setDefault(savedZone)
    }

    @Test
    fun todayAndYesterdayFollowTheCalendarDayNotTheLast24Hours() {
        val now = nowSystemDateTime()
        val startOfToday = LocalDateTime(now.year, now.month, now.day, 0, 0, 0)
        val lastSecondOfYesterday = (startOfToday.toSystemTimestamp() - 1000).timestampToSystemDateTime()
        val startOfYesterday = (startOfToday.toSystemTimestamp() - 24 * 3600_000L).timestampToSystemDateTime()
        val twoDaysAgo = (startOfYesterday.toSystemTimestamp() - 1000).timestampToSystemDateTime()

        assertTrue(startOfToday.isToday())
        assertFalse(startOfToday.isYesterday())
        assertFalse(lastSecondOfYesterday.isToday())
        assertTrue(lastSecondOfYesterday.isYesterday())
        assertTrue(startOfYesterday.isYesterday())
        assertFalse(twoDaysAgo.isYesterday())
    }

    @Test
    fun patternsFormatAndParseInTheSystemZone() {
        // 2024-11-02 16:01:59 in UTC+8.
        val timestamp = 1730534519000L
        assertEquals("2024/11/02 16:01:59", timestamp.toDateStr("yyyy/MM/dd HH:mm:ss"))
        assertEquals("16:01", timestamp.timestampToSystemDateTime().formatPattern("HH:mm"))
        val parsed = "2024/11/02,16:01:59".toLocalDateTime("yyyy/MM/dd,HH:mm:ss")
        assertEquals(1730534519, parsed.toSystemTimeSeconds())
        assertEquals(timestamp, timeSecondsToSystemDateTime(1730534519).toSystemTimestamp())
    }

    @Test
    fun utcDateShiftsByTheZoneOffset() {
        val timestamp = 1730534519000L
        // Read as UTC, the result shows the Beijing wall clock: eight hours later.
        assertEquals(timestamp + 8 * 3600_000L, timestamp.toUTCDate())
        assertEquals(timestamp + 8 * 3600_000L, timestamp.timestampToSystemDateTime().toUTCTimestamp())
        assertEquals(timestamp + 3 * 24 * 3600_000L, timestamp.timestampPlusDays(3))
    }
}
