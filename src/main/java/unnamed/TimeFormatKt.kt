/*
 * Parses and formats times with the pattern HHmmss.SS; parseTime attaches the parsed time to the
 * current system date.
 */
package unnamed

import com.renvorix.datelib.nowSystemDate

internal val TIME_FORMAT = SystemTime.createFormat {
    time("HHmmss.SS")
}

fun SystemDateTime.Companion.parseTime(input: String): SystemDateTime =
    SystemTime.parse(input, TIME_FORMAT).atDate(nowSystemDate())

fun SystemDateTime.formatTime(): String = time.format(TIME_FORMAT)
