package unnamed

import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.SignStyle
import java.time.temporal.ChronoField
import kotlinx.datetime.YearMonth
import kotlinx.datetime.number

/**
 * Built on first use and then shared by every caller.
 */
private val formatterLazy: Lazy<DateTimeFormatter> = lazy { createFormatter() }

/** 获取缓存的格式化器 */
public inline fun getFormatter(): DateTimeFormatter = getCachedFormatter()

/**
 * Obtains an instance of [YearMonth] from a count of months since January 1970.
 *
 * @param epochMonth  the number of months since January 1970
 */

public fun YearMonth.Companion.ofEpochMonth(epochMonth: Long): YearMonth {
    // floorDiv and mod round toward negative infinity, so months before 1970 fall in earlier
    // years: -1 gives year offset -1 and month index 11 (December 1969), and 14 gives 1971, month
    // 3.
    val year: Int = epochMonth.floorDiv(12L.toLong()).toInt()
    return YearMonth(year + 1970, epochMonth.mod(12L.toLong()).toInt() + 1)
}

public fun getCachedFormatter(): DateTimeFormatter = formatterLazy.value

/**
 * The year takes 4 to 10 digits, and a sign is printed only past 4 digits, so year 7 month 3
 * prints as 0007-03.
 */
private fun createFormatter(): DateTimeFormatter {
    // ISO-8601 calendar system
    return DateTimeFormatterBuilder().parseCaseInsensitive()
        .appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-')
        .appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter()
}

/**
 * Calculates the number of months since January 1970.
 *
 * @return the month-based count
 */
public fun YearMonth.toEpochMonth(): Long = (year - 1970L) * 12L + (month.number - 1).toLong()
