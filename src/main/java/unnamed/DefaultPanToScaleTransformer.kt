/*
 * Maps a pan to a scale as target / reference + 1, so 100 gives 1.5 by default.
 */
package unnamed

data class DefaultPanToScaleTransformer(
    private val reference: Int = 200
) : Transformer {
    override fun transform(target: Float): Float = (target / reference) + 1f
}
