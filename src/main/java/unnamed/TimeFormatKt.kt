@file:OptIn(FormatStringsInDatetimeFormats::class)

package unnamed

import com.renvorix.datelib.nowSystemDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atDate
import kotlinx.datetime.format
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern

internal val TIME_FORMAT = SystemTime.Format {
    byUnicodePattern("HHmmss.SS")
}

/**
 * The input holds only a time of day, so today's system date is attached to it.
 */
fun LocalDateTime.Companion.parseTime(input: String): SystemDateTime =
    SystemTime.parse(input, TIME_FORMAT).atDate(nowSystemDate())

fun SystemDateTime.formatTime(): String = time.format(TIME_FORMAT)
