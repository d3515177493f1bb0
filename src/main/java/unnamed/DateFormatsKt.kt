/*
 * Defines fixed, digit-only date and time layouts, builds one shared kotlinx-datetime formatter
 * per layout, and uses these formatters to parse and format such strings. Each pattern lives in a
 * configure function, so the formatter values and any other format builder share the same layout.
 * Inputs that hold only a time are parsed to LocalTime first and then placed on the current system
 * date.
 */
@file:OptIn(FormatStringsInDatetimeFormats::class)

package unnamed

import com.renvorix.datelib.nowSystemDate
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atDate
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern

/**
 * Built once when the file is initialized and reused by every call to parseTimeMillis and
 * formatTimeMillis.
 */
val timeMillisFormat: DateTimeFormat<LocalTime> = LocalTime.Format {
    configureTimeMillis()
}

val timeFormat: DateTimeFormat<LocalTime> = LocalTime.Format {
    configureTime()
}

val dateFormat = LocalDate.Format {
    configureDate()
}

val dateTimeFormat = LocalDateTime.Format {
    configureDateTime()
}

val dateTimeMillisFormat = LocalDateTime.Format {
    configureDateTimeMillis()
}

/**
 * 格式，如 "160159"
 */
fun DateTimeFormatBuilder.WithTime.configureTime() {
    byUnicodePattern("HHmmss")
}

/**
 * 格式，如 "160159.69"
 */
fun DateTimeFormatBuilder.WithTime.configureTimeMillis() {
    // The "SS" part holds hundredths of a second, so "160159.69" parses to 16:01:59.69.
    byUnicodePattern("HHmmss.SS")
}

/**
 * 格式，如 "20241102"
 */
fun DateTimeFormatBuilder.WithDate.configureDate() {
    byUnicodePattern("yyyyMMdd")
}

/**
 * 格式，如 "20241102160111"
 */
fun DateTimeFormatBuilder.WithDateTime.configureDateTime() {
    byUnicodePattern("yyyyMMddHHmmss")
}

/**
 * 格式，如 "20220131232358.96"
 */
fun DateTimeFormatBuilder.WithDateTime.configureDateTimeMillis() {
    byUnicodePattern("yyyyMMddHHmmss.SS")
}

/**
 * 解析固定格式时间字段
 */
fun LocalDateTime.Companion.parseTime(input: String): LocalDateTime {
    // The date is read from nowSystemDate at the moment of the call, so the same input gives a
    // different result on a different day.
    return LocalTime.parse(input, timeFormat).atDate(nowSystemDate())
}

/**
 * 解析固定格式时间字段
 */
fun LocalDateTime.Companion.parseTimeMillis(input: String): LocalDateTime {
    return LocalTime.parse(input, timeMillisFormat).atDate(nowSystemDate())
}

/**
 * 解析固定格式时间字段
 */
fun LocalDateTime.Companion.parseDateTimeMillis(input: String): LocalDateTime {
    // Unlike parseTime and parseTimeMillis, the date here comes from the input itself and not from
    // the system clock.
    return this.parse(input, dateTimeMillisFormat)
}

/**
 * 解析固定格式时间字段
 */
fun LocalDateTime.Companion.parseDateTime(input: String): LocalDateTime {
    // Expects the full date and time, e.g. "20241102160111"; the hex frames put "20" before
    // their 12 time digits.
    return this.parse(input, dateTimeFormat)
}

/**
 * 转换成固定格式字符串，如 "241102160111"（帧内 12 位时间，不含世纪）
 */
internal fun LocalDateTime.formatDateTime(): String = format(dateTimeFormat).substring(2)

/**
 * 转换成固定格式字符串
 */
internal fun LocalDateTime.formatTime(): String = time.format(timeFormat)

/**
 * 转换成固定格式字符串
 */
internal fun LocalDateTime.formatTimeMillis(): String = time.format(timeMillisFormat)

/**
 * 转换成固定格式字符串
 */
internal fun LocalDateTime.formatDate(): String = date.format(dateFormat)
