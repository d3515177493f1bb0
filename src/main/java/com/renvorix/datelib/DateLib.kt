@file:OptIn(ExperimentalTime::class, FormatStringsInDatetimeFormats::class)

package com.renvorix.datelib

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/*
 * Date helpers on kotlinx-datetime. "timestamp" is epoch milliseconds, "timeSeconds" is epoch
 * seconds; "System" means the device's current time zone.
 */

private val systemZone: TimeZone get() = TimeZone.currentSystemDefault()

/** Epoch milliseconds now. */
fun nowTimestamp(): Long = Clock.System.now().toEpochMilliseconds()

/** Epoch seconds now. */
fun nowTimeSeconds(): Int = (nowTimestamp() / 1000).toInt()

/** Today's date in the system time zone. */
fun nowSystemDate(): LocalDate = nowSystemDateTime().date

/** The wall-clock date and time now in the system time zone. */
fun nowSystemDateTime(): LocalDateTime = Clock.System.now().toLocalDateTime(systemZone)

/** Epoch milliseconds to a date-time in the given zone. */
fun timestampToLocalDateTime(timestamp: Long, timeZone: TimeZone): LocalDateTime =
    Instant.fromEpochMilliseconds(timestamp).toLocalDateTime(timeZone)

/** Epoch milliseconds to a date-time in the system time zone. */
fun Long.timestampToSystemDateTime(): LocalDateTime = timestampToLocalDateTime(this, systemZone)

@JvmName("timestampToSystemDateTimeOf")
fun timestampToSystemDateTime(timestamp: Long): LocalDateTime = timestamp.timestampToSystemDateTime()

/** Epoch seconds to a date-time in the system time zone. */
fun Long.timeSecondsToSystemDateTime(): LocalDateTime = (this * 1000).timestampToSystemDateTime()

fun Int.timeSecondsToSystemDateTime(): LocalDateTime = toLong().timeSecondsToSystemDateTime()

@JvmName("timeSecondsToSystemDateTimeOf")
fun timeSecondsToSystemDateTime(timeSeconds: Int): LocalDateTime = timeSeconds.timeSecondsToSystemDateTime()

@JvmName("timeSecondsToSystemDateTimeOfLong")
fun timeSecondsToSystemDateTime(timeSeconds: Long): LocalDateTime = timeSeconds.timeSecondsToSystemDateTime()

/** Adds whole calendar days, so a day across a daylight-saving change keeps the wall-clock time. */
fun Long.timestampPlusDays(days: Int): Long =
    timestampToSystemDateTime().let { LocalDateTime(it.date.plus(DatePeriod(days = days)), it.time) }
        .toSystemTimestamp()

/** A date-time in the system time zone to epoch milliseconds. */
fun LocalDateTime.toSystemTimestamp(): Long = toInstant(systemZone).toEpochMilliseconds()

@JvmName("toSystemTimestampOf")
fun toSystemTimestamp(dateTime: LocalDateTime): Long = dateTime.toSystemTimestamp()

/** A date-time in the system time zone to epoch seconds. */
fun LocalDateTime.toSystemTimeSeconds(): Int = (toSystemTimestamp() / 1000).toInt()

@JvmName("toSystemTimeSecondsOf")
fun toSystemTimeSeconds(dateTime: LocalDateTime): Int = dateTime.toSystemTimeSeconds()

/** A date-time whose fields are UTC to epoch milliseconds. */
fun LocalDateTime.toUTCTimestamp(): Long = toInstant(TimeZone.UTC).toEpochMilliseconds()

/**
 * Moves epoch milliseconds by the system zone's offset: the result read as UTC shows the
 * system wall-clock time of [this] (a UTC+8 device gives "Beijing time" milliseconds).
 */
fun Long.toUTCDate(): Long = timestampToSystemDateTime().toUTCTimestamp()

@JvmName("toUTCDateOf")
fun toUTCDate(timestamp: Long): Long = timestamp.toUTCDate()

/** Formats with a Unicode pattern such as "yyyy/MM/dd HH:mm:ss". */
fun LocalDateTime.formatPattern(pattern: String): String =
    format(LocalDateTime.Format { byUnicodePattern(pattern) })

fun LocalDate.formatPattern(pattern: String): String =
    format(LocalDate.Format { byUnicodePattern(pattern) })

/** Parses with a Unicode pattern such as "yyyy/MM/dd,HH:mm:ss". */
fun String.toLocalDateTime(pattern: String): LocalDateTime =
    LocalDateTime.parse(this, LocalDateTime.Format { byUnicodePattern(pattern) })

/** Epoch milliseconds to a date-time in the system time zone. */
fun Long.toLocalDateTime(): LocalDateTime = timestampToSystemDateTime()

/** Epoch milliseconds to the date in the system time zone. */
fun Long.toLocalDate(): LocalDate = timestampToSystemDateTime().date

/** Epoch milliseconds formatted in the system time zone. */
fun Long.toDateStr(pattern: String = "yyyy-MM-dd HH:mm:ss"): String =
    timestampToSystemDateTime().formatPattern(pattern)

fun LocalDate.toDateStr(pattern: String = "yyyy-MM-dd"): String = formatPattern(pattern)

fun LocalDateTime.toDateStr(pattern: String = "yyyy-MM-dd HH:mm:ss"): String = formatPattern(pattern)

/** Whether this date-time falls on today's date in the system time zone. */
fun LocalDateTime.isToday(): Boolean = date == nowSystemDate()

/** Whether this date-time falls on the calendar day before today in the system time zone. */
fun LocalDateTime.isYesterday(): Boolean = date == nowSystemDate().minus(DatePeriod(days = 1))

/** The same date-time with the named fields replaced. */
fun LocalDateTime.copy(
    year: Int = this.year,
    month: Int = this.month.ordinal + 1,
    day: Int = this.day,
    hour: Int = this.hour,
    minute: Int = this.minute,
    second: Int = this.second,
    nanosecond: Int = this.nanosecond,
): LocalDateTime = LocalDateTime(year, month, day, hour, minute, second, nanosecond)
