/*
 * Holds an animation's duration and refresh interval, with value equality over both fields and two
 * shared presets.
 */
package unnamed

/**
 * 动画数据模型
 */
class TileAnimationSpec(
    /**
     * 动画时长
     */
    val duration: Long,
    /**
     * 动画刷新间隔
     */
    val interval: Long
) {
    /**
     * DEFAULT has a duration of 200 and an interval of 8; NO_DURATION keeps the same interval but
     * has zero duration.
     */
    companion object {
        val DEFAULT = TileAnimationSpec(200, 8)

        val NO_DURATION = TileAnimationSpec(0, 8)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TileAnimationSpec) return false

        if (duration != other.duration) return false
        if (interval != other.interval) return false

        return true
    }

    /**
     * Combines both fields with the usual multiplier of 31, matching the fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = duration.hashCode()
        result = 31 * result + interval.hashCode()
        return result
    }

    override fun toString(): String {
        return "TileAnimationSpec(duration=$duration, interval=$interval)"
    }
}
