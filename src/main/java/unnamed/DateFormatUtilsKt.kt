/*
 * Parses and formats SystemDateTime with one shared yyyyMMddHHmmss pattern, so formatTimestamp
 * output matches what parseTimestamp expects.
 */
package unnamed

/**
 * yyyyMMddHHmmss
 */
private val formatter = SystemDateTime.Format {
    byPattern("yyyyMMddHHmmss")
}

/**
 * 将格式化字符串转为日期时间
 */
fun SystemDateTime.Companion.parseTimestamp(input: String): SystemDateTime = parse(input, formatter)

/**
 * 将日期时间转为格式化字符串
 */
fun SystemDateTime.formatTimestamp(): String = OptionsFactory.formatOptions(this, formatter)
