/*
 * Presents a separate date part and time part as one object with a flat set of nullable fields,
 * each property reading and writing straight through to the part that owns it. Both parts are
 * fixed at construction, so writes here change those same objects and show up wherever they are
 * shared.
 */
package unnamed

/**
 * 日期和时的值数据
 * @param date 日期
 * @param time 时间
 */
class DateTimeValue(
    val date: DateValue = DateValue(),
    val time: TimeValue = TimeValue()
): DateTimeFields, DateFields, TimeFields {
    override var year: Int?
        get() = this.date.year
        set(value) {
            this.date.year = value
        }

    override var second: Int?
        get() = this.time.second
        set(value) {
            this.time.second = value
        }

    override var nanosecond: Int?
        get() = this.time.nanosecond
        set(value) {
            this.time.nanosecond = value
        }

    override var month: Int?
        get() = this.date.month
        set(value) {
            this.date.month = value
        }

    override var hourOfAmPm: Int?
        get() = this.time.hourOfAmPm
        set(value) {
            this.time.hourOfAmPm = value
        }

    override var hour: Int?
        get() = this.time.hour
        set(value) {
            this.time.hour = value
        }

    override var minute: Int?
        get() = this.time.minute
        set(value) {
            this.time.minute = value
        }

    override var day: Int?
        get() = this.date.day
        set(value) {
            this.date.day = value
        }

    /**
     * The timezone and calendar system are kept on the time part, not the date part.
     */
    override var timezone: Timezone?
        get() = this.time.timezone
        set(value) {
            this.time.timezone = value
        }

    override var calendarSystem: CalendarSystem?
        get() = this.time.calendarSystem
        set(value) {
            this.time.calendarSystem = value
        }

    override var dayOfWeek: Int?
        get() = this.date.dayOfWeek
        set(value) {
            this.date.dayOfWeek = value
        }

    override var dayOfYear: Int?
        get() = this.date.dayOfYear
        set(value) {
            this.date.dayOfYear = value
        }

    /**
     * Builds the new instance from each part's own copy() instead of sharing this instance's
     * parts.
     */
    override fun copy(): DateTimeValue = DateTimeValue(this.date.copy(), this.time.copy())

    /**
     * 获取日期+时间对象
     * @return 日期+时间
     */
    fun getDateTime(): DateTime {
        return DateTime(this.date.toDate(), this.time.toTime())
    }

    /**
     * 设置新的日期+时间
     */
    fun setDateTime(dateTime: DateTime) {
        // The existing parts are filled in place, because date and time cannot be reassigned.
        this.date.populateFrom(dateTime.date)
        this.time.populateFrom(dateTime.time)
    }
}
