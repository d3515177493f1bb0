/*
 * Builds one shared ZeroOffsetRule and three OffsetField definitions for the hours, minutes and
 * seconds of a MutableOffset. Each field reads its property through a PropertyReference, has a
 * default of 0 and uses that same rule as its converter.
 */
package unnamed

/**
 * 时区偏移各字段（时、分、秒）的定义
 */
object OffsetValidators {

    val zeroOffsetRule = ZeroOffsetRule()

    val hoursField = OffsetField(PropertyReference(MutableOffset::offsetHours), 0, 18, defaultValue = 0, converter = zeroOffsetRule)
    val minutesField = OffsetField(PropertyReference(MutableOffset::offsetMinutesOfHour), 0, 59, defaultValue = 0, converter = zeroOffsetRule)
    val secondsField = OffsetField(PropertyReference(MutableOffset::offsetSecondsOfMinute), 0, 59, defaultValue = 0, converter = zeroOffsetRule)
    class ZeroOffsetRule: Converter<MutableOffset> {
        override fun matches(obj: MutableOffset): Boolean = this.isZeroOffset(obj)

        // 创建一个引用读取属性值
        override val isNegative = PropertyReference(MutableOffset::offsetIsNegative)

        /**
         * 检查偏差值是否为0
         */
        fun isZeroOffset(obj: MutableOffset): Boolean {
            // Null counts as 0, and the checks stop at the first nonzero part, so hours null with
            // minutes 30 returns false without reading seconds.
            val hours = obj.offsetHours ?: 0
            if (hours != 0) return false
            val minutes = obj.offsetMinutesOfHour ?: 0
            if (minutes != 0) return false
            val seconds = obj.offsetSecondsOfMinute ?: 0
            if (seconds != 0) return false
            return true
        }
    }
}
