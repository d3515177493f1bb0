/*
 * Interpolates an animated value from keyframes ordered by fraction. Construction sorts the
 * keyframes if needed, builds the fraction ranges between neighbours and precomputes a start and
 * end value pair for each index. getValue finds the index for the current progress with
 * findKeyframeIndex, looks up its pair and passes the keyframe, the pair and getFraction's local
 * fraction to the supplied map function. No keyframes, or a null start or end value, yields
 * emptyValue instead.
 */
package unnamed

import androidx.collection.IntObjectMap
import androidx.collection.MutableIntObjectMap

public open class KeyframeTrack(
    public override val index: Int?,
    sourceKeyframes: List<Keyframe2>,
    private val emptyValue: Any,
    private val map: (Keyframe2, Any, Any, Float) -> Any,
) : KeyframeSource {

    /**
     * Orders by fraction only, and sortedWith is stable, so keyframes with equal fractions keep
     * their input order.
     */
    private class KeyframeComparator : Comparator<Keyframe2> {
        public override fun compare(o1: Keyframe2, o2: Keyframe2): Int {
            return o1.fraction.compareTo(o2.fraction)
        }
    }

    public override var parent: ExpressionHost? = null

    public override val cache: MutableMap<Any, Any?> = HashMap()

    public override val keyframes: List<Keyframe2> = if (
        !KeyframeUtils.isSorted(
            sourceKeyframes
        )
    ) sourceKeyframes.sortedWith(KeyframeComparator()) else sourceKeyframes

    /**
     * Range i spans keyframe i to keyframe i+1, so n keyframes give n-1 ranges and a single
     * keyframe gives none.
     */
    private val ranges: List<FractionRange> = if (keyframes.isNotEmpty()) {
        keyframes.windowed(2).map { FractionRange(start = it[0].fraction, end = it[1].fraction) }
            .toList()
    } else {
        emptyList<FractionRange>()
    }

    private val firstStart: Float = if (keyframes.isEmpty()) 0f else keyframes.first().fraction

    private val lastEnd: Float = if (keyframes.isNotEmpty()) keyframes.last().fraction else 0f

    /**
     * Gives the progress position inside the range; e.g. progress 0.3 in range 0.2..0.6 gives
     * 0.25. Index -1 gives 0, and the last keyframe index, which lies past ranges.lastIndex, gives
     * 1.
     */
    public fun getFraction(rangeIndex: Int, state: AnimationPlayerState): Float {
        return when {
            rangeIndex < 0 -> {
                0f
            }
            rangeIndex > ranges.lastIndex -> {
                1f
            }
            else -> {
                val range = ranges[rangeIndex]
                (state.currentProgress - range.start) / (range.end - range.start)
            }
        }
    }

    // Start and end values per range index; -1 stands for progress before the first keyframe.
    public val indexMap: IntObjectMap<Pair<Any?, Any?>> = MutableIntObjectMap<Pair<Any?, Any?>>().apply {
        if (keyframes.isNotEmpty()) {
            val firstKeyframe: Keyframe2 = keyframes.first()
            set(
                key = -1,
                value = firstKeyframe.start to (firstKeyframe.startValue
                    ?: keyframes.getOrNull(1)?.start)
            )
            // The last index pairs the previous keyframe's start with the last keyframe's start,
            // falling back to earlier values when one is null.
            val lastKeyframe: Keyframe2 = keyframes.last()
            val beforeLastKeyframe: Keyframe2? = keyframes.getOrNull(keyframes.lastIndex - 1)
            set(
                key = keyframes.lastIndex,
                value = (beforeLastKeyframe?.start
                    ?: lastKeyframe.start) to (lastKeyframe.start ?: beforeLastKeyframe?.end
                    ?: beforeLastKeyframe?.start)
            )
            // Fills indices 0 up to lastIndex, so every index from -1 through lastIndex has an
            // entry.
            for (index in 0 until keyframes.lastIndex) {
                set(
                    key = index,
                    value = keyframes[index].start to (keyframes[index].startValue
                        ?: keyframes.getOrNull(index + 1)?.start)
                )
            }
        }
    }

    public override fun getValue(state: AnimationPlayerState): Any {
        val keyframeIndex: Int = findKeyframeIndex(state)
        // Index -2 has no entry, so a track without keyframes returns emptyValue.
        val (start, end) = indexMap[keyframeIndex] ?: return emptyValue
        if (start == null || end == null) {
            return emptyValue
        }
        // coerceIn maps index -1 to keyframe 0, because -1 has no keyframe of its own.
        return map(
            keyframes[keyframeIndex.coerceIn(keyframes.indices)],
            start,
            end,
            getFraction(keyframeIndex, state)
        )
    }

    // Returns -2 when there are no keyframes.
    public fun findKeyframeIndex(state: AnimationPlayerState): Int {
        if (keyframes.isEmpty()) {
            return -2
        }
        // With keyframes at 0.0, 0.5 and 1.0, progress 0.0 gives -1, progress 1.0 gives 2, and
        // progress 0.25 goes on to the search.
        if (state.currentProgress <= firstStart) {
            return -1
        }
        if (state.currentProgress >= lastEnd) {
            return keyframes.lastIndex
        }
        // The comparator returns 0 when the progress lies inside a range, ends included, so a
        // progress on a shared boundary can match either neighbouring range.
        val binSearchIndex = ranges.binarySearch { range ->
            when {
                state.currentProgress < range.start -> 1
                state.currentProgress > range.end -> -1
                else -> 0
            }
        }
        require(binSearchIndex >= 0, KeyframeUtils.invalidIndexMessage())
        return binSearchIndex
    }
}
