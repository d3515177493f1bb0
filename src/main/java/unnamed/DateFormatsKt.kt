package unnamed

import com.renvorix.datelib.nowSystemDate
import kotlinx.datetime.format

val timeMillisFormat: DateFormatPattern = DateFormatFactory.create {
    it.configureTimeMillis()
}

val timeFormat: DateFormatPattern = DateFormatFactory.create {
    it.configureTime()
}

val dateFormat = DateValueFactory.create {
    it.configureDate()
}

val dateTimeFormat = DateTimeValueCompanionType.create {
    it.configureDateTime()
}

val dateTimeMillisFormat = DateTimeValueCompanionType.create {
    it.configureDateTimeMillis()
}

/**
 * 格式，如 "160159"
 */
fun DateFormatBuilder.FormatDslListener.configureTime() {
    pattern("HHmmss")
}

/**
 * 格式，如 "160159.69"
 */
fun DateFormatBuilder.FormatDslListener.configureTimeMillis() {
    pattern("HHmmss.SS")
}

/**
 * 格式，如 "20241102"
 */
fun DateFormatBuilder.DateBuilder.configureDate() {
    pattern("yyyyMMdd")
}

/**
 * 格式，如 "20241102160111"
 */
fun DateFormatBuilder.DateTimeBuilder.configureDateTime() {
    pattern("yyyyMMddHHmmss")
}

/**
 * 格式，如 "20220131232358.96"
 */
fun DateFormatBuilder.DateTimeBuilder.configureDateTimeMillis() {
    pattern("yyyyMMddHHmmss.SS")
}

/**
 * 解析固定格式时间字段
 */
fun DateTimeValueCompanionType.parseTime(input: String): SystemDateTime {
    // The pattern holds no date, so today's system date is attached, and the same input gives a
    // different result on a different day.
    return DateFormatFactory.parse(input, timeFormat).toSystemDateTime(nowSystemDate())
}

/**
 * 解析固定格式时间字段
 */
fun DateTimeValueCompanionType.parseTimeMillis(input: String): SystemDateTime {
    // Same as parseTime, but expects two digits after the dot, e.g. "160159.69".
    return DateFormatFactory.parse(input, timeMillisFormat).toSystemDateTime(nowSystemDate())
}

/**
 * 解析固定格式时间字段
 */
fun DateTimeValueCompanionType.parseDateTimeMillis(input: String): SystemDateTime {
    // Expects the full date and time, e.g. "20220131232358.96", so no current date is mixed in.
    return this.parse(input, dateTimeMillisFormat)
}

/**
 * 解析固定格式时间字段
 */
fun DateTimeValueCompanionType.parseDateTime(input: String): SystemDateTime {
    // Expects the full date and time, e.g. "20241102160111"; the hex frames put "20" before
    // their 12 time digits.
    return this.parse(input, dateTimeFormat)
}

/**
 * 转换成固定格式字符串，如 "241102160111"（帧内 12 位时间，不含世纪）
 */
internal fun SystemDateTime.formatDateTime(): String = format(dateTimeFormat).substring(2)

/**
 * 转换成固定格式字符串
 */
internal fun SystemDateTime.formatTime(): String = time().format(timeFormat)

/**
 * 转换成固定格式字符串
 */
internal fun SystemDateTime.formatTimeMillis(): String = time().format(timeMillisFormat)

/**
 * 转换成固定格式字符串
 */
internal fun SystemDateTime.formatDate(): String = date().format(dateFormat)
