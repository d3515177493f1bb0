package unnamed

object DateFieldConfig {
    /**
     * The year has no bounds, unlike the month field below.
     */
    val yearField = FieldSpec(PropertyAccessor(YearMonthFields::year))

    // months are numbered from 1 to 12
    val monthField = RangedFieldSpec(PropertyAccessor(YearMonthFields::monthNumber), 1, 12)
}
