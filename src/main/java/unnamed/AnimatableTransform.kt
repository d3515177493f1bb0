/*
 * Builds a 2D transform matrix from animated anchor, position, scale, rotation and skew
 * properties, and lets expression scripts read those properties by name. update must run first: it
 * makes this object the parent of every property, then updates each one with the player state.
 * computeMatrix then evaluates the properties for that state and writes the result into the shared
 * matrix field, which it also returns, so each call overwrites what an earlier caller received.
 * Subclasses supply the properties and may override isIdentity to skip all evaluation.
 */
package unnamed

import androidx.compose.ui.graphics.Matrix
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

abstract class AnimatableTransform : ExpressionObserver, ExpressionHost {
    abstract val anchorPoint: Priority
    abstract val position: Priority
    abstract val scale: Priority
    abstract val skewAxis: Opacity
    abstract val rotation: Opacity
    /**
     * Optional per-axis rotations. When null, computeMatrix and update skip them, and getProperty
     * returns null for them.
     */
    open var rotationX: Opacity? = null
    open var rotationY: Opacity? = null
    open var rotationZ: Opacity? = null
    abstract val opacity: Opacity

    override var parent: ExpressionHost? = null

    /**
     * When true, computeMatrix adds the heading of the motion path to the animated rotation.
     */
    var autoOrient = false
    val matrix = Matrix()
    /**
     * Scratch matrices for the skew step, refilled on every call that has a non-zero skew.
     */
    private val skewAxisInverse = Matrix()
    private val skewMatrix = Matrix()
    private val skewAxisForward = Matrix()

    /**
     * Returning true makes computeMatrix return the identity matrix without evaluating any
     * property.
     */
    open fun isIdentity(state: AnimationPlayerState) = false

    abstract val skew: Opacity

    fun computeMatrix(state: AnimationPlayerState): Matrix {
        // Cleared first because the same Matrix instance is reused across calls, and every later
        // step concatenates onto it.
        matrix.makeIdentity()

        if (isIdentity(state)) return matrix

        val originalPosition = position.evaluateOffset(state)
        // Steps are concatenated in this order: position, rotation, axis rotations, skew, scale,
        // then the negated anchor offset.
        matrix.preTranslate(originalPosition.x, originalPosition.y)

        val rotation = if (autoOrient) {
            val smallIncrement = 0.01f
            val originalProgress = state.currentProgress
            // Samples the position 0.01 further along in progress to estimate the direction of
            // travel.
            val nextPosition = state.withProgress(originalProgress + smallIncrement) {
                position.evaluateOffset(state)
            }

            val diff = nextPosition - originalPosition

            // atan2 of that step gives the heading: a step of (1, 1) yields 45 degrees, which is
            // added to the animated rotation.
            atan2(diff.y.toDouble(), diff.x.toDouble()).toFloat().toDegrees() + rotation.evaluateFloatValue(state)
        } else {
            rotation.evaluateFloatValue(state)
        }

        matrix.preRotate(rotation)

        rotationX?.let { matrix.preRotateX(it.evaluateFloatValue(state)) }
        rotationY?.let { matrix.preRotateY(it.evaluateFloatValue(state)) }
        rotationZ?.let { matrix.preRotateZ(it.evaluateFloatValue(state)) }

        val skewAmountDegrees = skew.evaluateFloatValue(state)
        // A skew of zero skips the whole block and leaves the scratch matrices untouched.
        if (skewAmountDegrees != 0f) {
            val axisDegrees = skewAxis.evaluateFloatValue(state)
            // The axis vector angle is measured from 90 degrees, so an axis of 30 gives 60
            // degrees.
            val axisVectorAngleRad = (-axisDegrees + 90).toRadians()

            // For an axis of 0, the exact values cos 0 and sin 1 are used instead of computing cos
            // and sin of 90 degrees in float.
            val cosSkewAxis = if (axisDegrees != 0f) cos(axisVectorAngleRad) else 0f
            val sinSkewAxis = if (axisDegrees != 0f) sin(axisVectorAngleRad) else 1f
            val tanSkewAngle = tan(skewAmountDegrees.toRadians())

            // -axisVectorAngle
            resetScratch()
            // The nine slots are filled as a 3x3 array. Slots not set here stay zero because
            // resetScratch cleared them.
            scratch[0] = cosSkewAxis
            scratch[1] = sinSkewAxis
            scratch[3] = -sinSkewAxis
            scratch[4] = cosSkewAxis
            scratch[8] = 1f
            skewAxisInverse.setValues(scratch)

            resetScratch()
            scratch[0] = 1f
            // Shear along one axis by the tangent of the skew angle, so 45 degrees gives a factor
            // of 1.
            scratch[3] = tanSkewAngle
            scratch[4] = 1f
            scratch[8] = 1f
            skewMatrix.setValues(scratch)

            resetScratch()
            scratch[0] = cosSkewAxis
            scratch[1] = -sinSkewAxis
            scratch[3] = sinSkewAxis
            scratch[4] = cosSkewAxis
            scratch[8] = 1f
            skewAxisForward.setValues(scratch)

            // skewAxisInverse * skewMatrix * skewAxisForward
            skewMatrix.preConcat(skewAxisInverse) // 从右向左
            // The three matrices are folded into skewAxisForward before the single concat onto
            // matrix. skewMatrix and skewAxisForward therefore hold combined values until the next
            // call refills them.
            skewAxisForward.preConcat(skewMatrix) // 从右向左
            matrix.preConcat(skewAxisForward) // 从右向左
        }

        // Scale is read through normalizedOffset rather than evaluateOffset, and its x and y
        // become the scale factors.
        val scaleVector = scale.normalizedOffset(state)
        scaleVector.let {
            matrix.preScale(it.x, it.y)
        }

        val anchor = anchorPoint.evaluateOffset(state)
        // Because of the pre-concatenation order above, translating by the negated anchor makes
        // the anchor the point that scale, skew and rotation pivot around.
        matrix.preTranslate(-anchor.x, -anchor.y)

        return matrix
    }

    /**
     * Shared nine-value buffer for building the skew matrices. It is initialized at construction,
     * before any call can reach computeMatrix.
     */
    private val scratch = FloatArray(9)

    fun resetScratch() {
        scratch.fill(0f)
    }

    /**
     * Every property gets its parent before any of them updates, so no property updates while
     * another still lacks its parent.
     */
    override fun update(state: AnimationPlayerState) {
        anchorPoint.setParent(this)
        position.setParent(this)
        scale.setParent(this)
        rotation.setParent(this)
        rotationX?.setParent(this)
        rotationY?.setParent(this)
        rotationZ?.setParent(this)
        opacity.setParent(this)
        skew.setParent(this)
        skewAxis.setParent(this)

        anchorPoint.update(state)
        position.update(state)
        scale.update(state)
        rotation.update(state)
        rotationX?.update(state)
        rotationY?.update(state)
        rotationZ?.update(state)
        opacity.update(state)
        skew.update(state)
        skewAxis.update(state)
    }

    /**
     * Maps script property names to the animated properties. Unset axis rotations yield null, and
     * any other key falls through to the default ExpressionHost lookup.
     */
    override suspend fun getProperty(key: JsValue?, runtime: Runtime): Any? {
        return when (key?.toString()) {
            "anchorPoint" -> anchorPoint
            "position" -> position
            "scale" -> scale
            "skewAxis" -> skewAxis
            "rotation" -> rotation
            "rotationX" -> rotationX
            "rotationY" -> rotationY
            "rotationZ" -> rotationZ
            "opacity" -> opacity
            "skew" -> skew
            else -> { super<ExpressionHost>.getProperty(key, runtime) }
        }
    }

    fun onAttached(attached: AttachTarget) {

    }
}
