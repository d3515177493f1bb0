/*
 * Uses the same keyframe lookup as the float track but yields an Offset, applying
 * OffsetInterpolator between the mapped start and end values.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class OffsetKeyframeTrack(
    index: Int?, keyframes: List<OffsetKeyframe>,
    @Suppress("PropertyName") val defaultValue: Offset,
    val map: OffsetInterpolator
) : KeyframeTrack<Offset, OffsetKeyframe>(index, keyframes, defaultValue, interpolate = { s, e, f ->
    map.interpolate(
        this,
        s,
        e,
        f
    )
}) {
    override fun toDpSize(state: DrawState): Offset {
        val indexPair = findKeyframeIndex(state)
        val pointer = getIndexMap()[indexPair]
        val start = pointer?.first
        val end = pointer?.second

        // Falls back to defaultValue when the index map lacks the found index or either end is
        // null; the index is clamped to the valid keyframes.
        return if (start != null && end != null) map.interpolate(
            keyframes[indexPair.coerceIn(keyframes.indices)], start, end, getFraction(indexPair, state)
        ) else defaultValue
    }

    fun evaluateOffset(state: DrawState): Offset = toDpSize(state)
    override fun getValue(state: DrawState): Offset = evaluateOffset(state)
}
