/*
 * Formats the month field with padding-dependent arguments: ZERO passes 2 then null, SPACE 1 then
 * 2, other modes 1 then null; equality compares padding only.
 */
package unnamed

internal class PaddingModifier(val padding: PaddingMode) :
    Formatter(DateFieldConfig.getMonthField(), if (padding == PaddingMode.ZERO) 2 else 1, if (padding == PaddingMode.SPACE) 2 else null) {
    override fun equals(other: Any?) = other is PaddingModifier && padding == other.padding

    override fun hashCode() = padding.hashCode()
}
