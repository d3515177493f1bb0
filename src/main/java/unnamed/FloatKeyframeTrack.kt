/*
 * Supplies a Float for each draw state from a list of keyframes, interpolating between a start and
 * end pair through the given Interpolator2.
 */
package unnamed

class FloatKeyframeTrack(
    index: Int?, keyframes: List<FloatKeyframe>,
    @Suppress("PropertyName") val defaultValue: Float,
    val map: Interpolator2
) : KeyframeTrack<Float, FloatKeyframe>(index, keyframes, defaultValue, interpolate = { s, e, f ->
    map.interpolate(
        this,
        s,
        e,
        f
    )
}) {
    override fun toPx(state: DrawState): Float {
        val indexPair = findKeyframeIndex(state)
        val pointer = getIndexMap()[indexPair]
        val start = pointer?.first
        val end = pointer?.second

        // When the index map has no entry for the found index, defaultValue is returned; the
        // keyframe index is clamped into range before the lookup.
        return if (start != null && end != null) map.interpolate(
            keyframes[indexPair.coerceIn(keyframes.indices)], start, end, getFraction(indexPair, state)
        ) else defaultValue
    }

    override fun getValue(state: DrawState): Float = toPx(state)
}
