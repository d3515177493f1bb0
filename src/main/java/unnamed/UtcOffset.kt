/*
 * Mutable UTC offset whose sign, hours, minutes and seconds are each nullable, with null meaning
 * unset. assignFrom fills every part from a FixedOffset. toOffset builds one back by applying the
 * sign to each set part.
 */
package unnamed

import kotlin.math.abs

class UtcOffset (
    override var negative: Boolean? = null,
    override var hours: Int? = null,
    override var minutes: Int? = null,
    override var seconds: Int? = null
) : MutableOffset, Element2 {

    override fun equals(other: Any?): Boolean {
        return other is UtcOffset && negative == other.negative && hours == other.hours &&
            minutes == other.minutes && seconds == other.seconds
    }

    // Plain sum of the parts' hash codes
    override fun hashCode(): Int {
        return (negative?.hashCode() ?: 0) + (hours?.hashCode() ?: 0) + (minutes?.hashCode() ?: 0) +
            (seconds?.hashCode() ?: 0)
    }

    /**
     * Returns a new instance with the same four values, so later changes to either one leave the
     * other alone.
     */
    override fun copy(): UtcOffset = UtcOffset(negative, hours, minutes, seconds)

    /** Splits the offset's total seconds into sign, hours, minutes and seconds */
    fun assignFrom(offset: FixedOffset) {
        negative = offset.totalSeconds < 0
        val totalSecondsAbs = abs(offset.totalSeconds)
        // Worked example: -5430 s gives negative=true, hours 5430/3600=1, minutes 90%60=30, and
        // seconds 30.
        hours = totalSecondsAbs / 3600
        minutes = totalSecondsAbs / 60 % 60
        seconds = totalSecondsAbs % 60
    }

    fun toOffset(): FixedOffset {
        // A null sign is treated as positive, and null parts stay null when passed to offsetOf.
        val sign = if (negative == true) -1 else 1
        return offsetOf(hours?.let { it * sign }, minutes?.let { it * sign }, seconds?.let { it * sign })
    }

    override fun toString(): String {
        val prefix = when (negative) {
            true -> "-"
            false -> "+"
            null -> " "
        }
        // Unset parts print as "??" and an unset sign as a space, e.g. " 1:??:??".
        return "$prefix${hours ?: "??"}:${minutes ?: "??"}:${seconds ?: "??"}"
    }

}
