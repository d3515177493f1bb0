/*
 * Converts java.time day-of-week and month values into the matching kotlinx.datetime enum entries.
 */
package unnamed

import java.time.DayOfWeek
import java.time.Month

internal fun DayOfWeek.toWeekday() = kotlinx.datetime.DayOfWeek.entries[value - 1]

internal fun Month.toMonthEnum() = kotlinx.datetime.Month.entries[value - 1]
