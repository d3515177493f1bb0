/*
 * Defines how a scale range is chosen for content of one size shown inside another. Implementers
 * supply computeScale. computeScaleRange wraps it: it coerces the requested minimum first, passes
 * that to computeScale, and then keeps the coerced minimum in place of whatever minimum
 * computeScale returns. ScaleResult is the immutable triple of minimum, medium and maximum scales
 * that both methods return.
 */
package unnamed

interface ContentScaler {
    companion object {
        val DEFAULT_PADDING = DynamicScalesCalculator()

        val DEFAULT_SPACING: SpacingValue = SpacingValue()
    }

    fun computeScaleRange(
        sourceSize: Long,
        destSize: Long,
        frameSize: Long,
        contentScale: ContentScale2,
        requestedMinScale: Float,
        requestedMaxScale: Float
    ): ScaleResult {
        val minScale: Float = MathUtils3.coerceMinScale(requestedMinScale, requestedMaxScale)
        val result: ScaleResult = computeScale(
            sourceSize = sourceSize,
            destSize = destSize,
            frameSize = frameSize,
            contentScale = contentScale,
            requestedMinScale = minScale,
            requestedMaxScale = requestedMaxScale
        )
        return ScaleResult(minScale, result.mediumScale, result.maxScale)
    }

    fun computeScale(
        sourceSize: Long,
        destSize: Long,
        frameSize: Long,
        contentScale: ContentScale2,
        requestedMinScale: Float,
        requestedMaxScale: Float
    ): ContentScaler.ScaleResult

    class ScaleResult(minScale: Float, mediumScale: Float, maxScale: Float) {
        /**
         * Compares with Float.compareTo, so NaN equals NaN and 0.0 differs from -0.0, which keeps
         * equality consistent with the Float.hashCode values that hashCode combines.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ContentScaler.ScaleResult) {
                return false
            } else if (this.minScale.compareTo(other.minScale) != 0) {
                return false
            } else if (this.mediumScale.compareTo(other.mediumScale) != 0) {
                return false
            } else if (this.maxScale.compareTo(other.maxScale) != 0) {
                return false
            } else {
                return true
            }
        }

        override fun hashCode(): Int {
            return (this.minScale.hashCode() * 31 + this.mediumScale.hashCode()) * 31 + this.maxScale.hashCode()
        }

        override fun toString(): String {
            // Each scale goes through MathUtils2.roundTo with 2, so two results that print the
            // same may still be unequal.
            return "Result(minScale=" + MathUtils2.roundTo(this.minScale, 2) + ", mediumScale=" +
                    MathUtils2.roundTo(this.mediumScale, 2) + ", maxScale=" + MathUtils2.roundTo(
                this.maxScale,
                2
            ) + ")"
        }

        val minScale: Float
        val maxScale: Float
        val mediumScale: Float

        init {
            this.minScale = minScale
            this.mediumScale = mediumScale
            this.maxScale = maxScale
        }
    }
}
