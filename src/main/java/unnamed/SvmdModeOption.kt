/*
 * Holds the SVMD storage-full handling mode, parses it from a numeric code and describes it.
 * equals and hashCode depend only on svmdMode.
 */
package unnamed

class SvmdModeOption(
    var svmdMode: SvmdMode = SvmdMode.REJECT
) : AtCommand(
    "SVMD",
    "查询或设置用户数据存储区满时处置方式",
    true,
    true,
    true,
    false
) {
    override fun getDefaultDesc(): String = svmdMode.value.toInt().toString()

    override fun isValidArgument(argument: String): Boolean {
        // Parsing fails for non-numeric text or a code with no matching SvmdMode, for example
        // "99". It then returns false before assigning, so the previous mode stays.
        svmdMode = argument.toIntOrNull()?.let { code ->
            SvmdMode.values().find { it.value.toInt() == code }
        } ?: return false
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SvmdModeOption) return false
        // SvmdMode is an enum, so identity comparison matches equality.
        return svmdMode === other.svmdMode
    }

    override fun hashCode(): Int {
        return svmdMode.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(describe())
        // The mode field line is printed only for SET, because other modes carry no argument.
        if (mode == CommandMode.SET) {
            builder.append("[2] 处置方式(svmdMode)=${EnumDescriber.describe(svmdMode)};")
            builder.append('\n')
        }
        return builder.toString()
    }
}
