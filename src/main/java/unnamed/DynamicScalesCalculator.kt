/*
 * Computes three zoom steps for content, and the returned minimum is always minZoom unchanged.
 * With Fit scaling, the middle and top steps grow from minZoom by multiple; otherwise they also
 * weigh how far the intrinsic size exceeds maxSize and the ratio of minSize to maxSize. equals and
 * hashCode depend only on multiple.
 */
package unnamed

import unnamed.ContentScaler.ScaleResult

class DynamicScalesCalculator(val multiple: Float = 3f) : ContentScaler {

    override fun computeScale(
        minSize: rz3,
        maxSize: rz3,
        intrinsicSize: rz3,
        contentScale: ContentScale2,
        minZoom: Float,
        maxZoom: Float,
    ): ScaleResult {
        // min is already one step above minZoom, for example 1 × 3 = 3, and is never returned as
        // the minimum.
        val min = minZoom * multiple
        val med: Float
        val max: Float
        // With minZoom 1 and multiple 3, Fit yields (1, 3, 9).
        if (contentScale == ContentScale2.Fit) {
            med = min
            max = multiple * min
        } else {
            // 原始尺寸相对最大尺寸的比例
            val iScale = if (intrinsicSize.isNotEmpty()) {
                // Taking the larger per-axis ratio, for example 4 and 3 giving 4, lets max reach
                // the intrinsic size.
                maxOf(
                    intrinsicSize.h().toFloat() / maxSize.h(),
                    intrinsicSize.g().toFloat() / maxSize.g()
                )
            } else 1f
            // 这是缩放到限制宽高的比例
            if (maxZoom > minZoom) {
                med = maxZoom
                max = maxOf(multiple * maxZoom, iScale)
            } else {
                // med is the largest of min, the size ratio and iScale, and max is then at least
                // multiple times med.
                med = maxOf(
                    min,
                    maxOf(
                        minSize.h().toFloat() / maxSize.h(),
                        minSize.g().toFloat() / maxSize.g()
                    ), iScale
                )
                max = maxOf(multiple * med, iScale)
            }
        }
        return ScaleResult(minZoom, med, max)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicScalesCalculator) return false
        // Float.compareTo treats NaN as equal to itself, which agrees with hashCode; == would not.
        return multiple.compareTo(other.multiple) == 0
    }

    override fun hashCode(): Int = multiple.hashCode()

    override fun toString(): String =
        "DynamicScalesCalculator(multiple=${multiple.round(2)})"
}
