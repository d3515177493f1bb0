package unnamed

/**
 * A number formatter whose settings depend on the given [padding] mode.
 */
class PaddedFormatter2(
    val padding: PaddingMode
) : AbstractNumberFormatter(
    FormatterSettings.createSettings(),
    if (padding == PaddingMode.ZERO) 3 else 1,
    if (padding == PaddingMode.SPACE) 3 else null
) {
    /**
     * Equality and hash use only padding, since every constructor argument is derived from it.
     */
    override fun equals(other: Any?) = other is PaddedFormatter2 && padding == other.padding
    override fun hashCode(): Int = padding.hashCode()
}
