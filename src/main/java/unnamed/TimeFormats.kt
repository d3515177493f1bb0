/*
 * Defines shared field formats for the time-of-day properties: hour is passed 0 and 23, minute and
 * second 0 and 59, hour of AM/PM 1 and 12. Second is given a default of 0, and fraction of second
 * is exposed under the name "nanosecond".
 */
package unnamed

object TimeFormats {

    val hourFormat: OffsetField = OffsetField(
        PropertyReference(TimeFields::hour),
        0,
        23,
    )
    val minuteFormat: OffsetField = OffsetField(
        PropertyReference(TimeFields::minute),
        0,
        59,
    )
    val secondFormat: OffsetField = OffsetField(
        PropertyReference(TimeFields::second),
        0,
        59,
        defaultValue = 0,
    )
    val fractionOfSecondFormat: AccessorProperty = AccessorProperty(
        PropertyReference(TimeFields::fractionOfSecond, "nanosecond"),
        defaultValue = Timezone(0, 9),
    )
    val amPmFormat = AccessorProperty(PropertyReference(TimeFields::amPm))
    val hourOfAmPmFormat: OffsetField = OffsetField(
        PropertyReference(TimeFields::hourOfAmPm),
        1,
        12,
    )
}
