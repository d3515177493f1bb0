/*
 * Immutable bundle of container and content sizes, rotation, scaling, alignment, layout direction
 * and whitespace settings, compared by value as a data class; only readMode is optional,
 * defaulting to null.
 */
package unnamed

public data class ResetParams(
    public val containerSize: PackedSize,
    public val contentSize: PackedSize,
    public val contentOriginSize: PackedSize,
    public val rotation: Int,
    public val contentScale: ContentScale,
    public val alignment: Alignment,
    public val rtlLayoutDirection: Boolean,
    public val readMode: ReadMode? = null,
    public val scalesCalculator: ContentScaleCalculator,
    public val limitOffsetWithinBaseVisibleRect: Boolean,
    public val containerWhitespaceMultiple: Float,
    public val containerWhitespace: ContainerWhitespace
)
