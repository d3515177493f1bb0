/*
 * Configures a MinuteFormatter for the minute field from the padding mode: ZERO passes 2 and null,
 * SPACE passes 1 and 2, and any other mode passes 1 and null. Equality depends on the mode alone.
 */
package unnamed

/**
 * 填充规则
 */
class PaddingRule(
    /**
     * 填充模式
     */
    val padding: PaddingMode,
) : MinuteFormatter(
    TimeFields.minute.field(),
    if (padding == PaddingMode.ZERO) 2 else 1,
    if (padding == PaddingMode.SPACE) 2 else null
) {
    override fun equals(other: Any?): Boolean {
        return other is PaddingRule && padding == other.padding
    }

    override fun hashCode(): Int {
        return padding.hashCode()
    }
}
