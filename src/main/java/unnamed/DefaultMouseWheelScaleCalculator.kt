package unnamed

import kotlin.math.abs

/**
 * @param stepScrollDelta the scroll delta for mouse scroll event by mouse wheel
 * @param stepScaleFactor scale offset for each [stepScrollDelta]
 */
private data class DefaultMouseWheelScaleCalculator(
    val stepScrollDelta: Float = MouseWheelDefaults.stepScrollDelta(),
    val stepScaleFactor: Float = 0.3f
) : FloatInterpolator {
    override fun interpolate(value: Float, delta: Float): Float {
        // A delta of one full step gives 1 + 0.3 = 1.3.
        val factor = 1 + (abs(delta) / stepScrollDelta) * stepScaleFactor
        // Negative deltas multiply and positive deltas divide, so opposite steps cancel: 2 → 2.6 →
        // 2.
        return value * if (delta < 0) factor else 1 / factor
    }
}
