package unnamed

import java.time.DayOfWeek
import java.time.Month

/**
 * DayOfWeek.value runs from 1 (Monday) to 7, so Weekday entries must follow that order.
 */
internal fun DayOfWeek.toWeekday() = Weekday.entries[value - 1]

/**
 * Month.value runs from 1 to 12, so OrderedEnum needs twelve entries starting with January.
 */
internal fun Month.toMonthEnum() = OrderedEnum.entries[value - 1]
