/*
 * Mutable pair of optional year and month, compared, hashed and copied by both values; toYearMonth
 * passes each through requireValue before building a YearMonth.
 */
package unnamed

/**
 * Not thread-safe.
 */
internal class YearMonthHolder(
    override var year: Int? = null,
    override var month: Int? = null
) : YearMonthAccessor, Element2<YearMonthHolder> {
    fun setFromYearMonth(yearMonth: YearMonth) {
        year = yearMonth.year
        month = DateFields.toMonthNumber(yearMonth.month)
    }

    override fun equals(other: Any?): Boolean {
        return other is YearMonthHolder && year == other.year && month == other.month
    }

    override fun hashCode(): Int {
        // A null part counts as 0, so year 10 with month 3 hashes to 10*31+3 = 313.
        return ((year?.hashCode() ?: 0) * 31) + (month?.hashCode() ?: 0)
    }

    /**
     * A missing part prints as ??, so year 10 without a month gives 10-??.
     */
    override fun toString() = "${year ?: "??"}-${month ?: "??"}"

    override fun copy() = YearMonthHolder(year, month)

    fun toYearMonth() = YearMonth(requireValue(year, "year"), requireValue(month, "monthNumber"))
}
