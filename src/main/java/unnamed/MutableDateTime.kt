/*
 * Holds a mutable local date-time paired with a time zone. Field setters rebuild the value through
 * buildValue, which keeps the current nanosecond, and conversions to other zones go through an
 * Instant.
 */
package unnamed

import kotlin.time.Instant

class MutableDateTime(
    override var value: SystemDateTime,
    val timeZone: TimeZone
) : AbstractNode(), ValueHolder {

    fun setFields(
        year: Int = value.year,
        month: Int = value.monthNumber,
        day: Int = value.dayOfMonth,
        hour: Int = value.hour,
        minute: Int = value.minute,
        second: Int = value.second
    ) {
        // Parameters default to the current fields, so a call with only named arguments changes
        // just those fields.
        value = buildValue(year, month, day, hour, minute, second)
    }

    /**
     * 将给定字段按 UTC 解释，再换算到本时区
     */
    fun setFieldsInZone(
        year: Int = value.year,
        month: Int = value.monthNumber,
        day: Int = value.dayOfMonth,
        hour: Int = value.hour,
        minute: Int = value.minute,
        second: Int = value.second
    ) {
        val valueWithNewFields = buildValue(year, month, day, hour, minute, second)
        // The stored value can therefore differ from the arguments; for example, a zone ahead of
        // UTC shows a later hour than the one passed in.
        value = valueWithNewFields.toInstant(TimeZone.UTC).getCurrentDate(timeZone)
    }

    fun buildValue(
        year: Int, month: Int, day: Int,
        hour: Int, minute: Int, second: Int
    ): SystemDateTime = dateTimeOf(year, month, day, hour, minute, second, value.nanosecond)

    fun toInstant(): Instant = value.toInstant(timeZone)

    /**
     * A UTC zone returns the stored value directly and skips the instant round trip.
     */
    fun toUtcValue(): SystemDateTime = when (timeZone) {
        TimeZone.UTC -> value
        else -> toInstant().getCurrentDate(TimeZone.UTC)
    }

    override fun toString() = value.toString()
}
