package unnamed

fun TimeOfDay.toDateInfo(date: DateValueFactory): SystemDateTime {
    // Pairs the given date with this time of day.
    return SystemDateTime(date, this)
}

/**
 * 使用指定的格式格式化
 * @param format AgtDateFormat 格式实例
 * @return 格式化后的字符串
 */
fun TimeOfDay.formatWith(format: AgtDateFormat): String {
    return format.format(this)
}

/**
 * 默认格式
 * @return AgtDateFormat 实例
 */
fun defaultFormat(): AgtDateFormat = TimeOfDay.Formats.standard()
