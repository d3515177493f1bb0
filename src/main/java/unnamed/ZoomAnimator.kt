/*
 * Drives zoom scale and fling animations with Compose Animatable objects, keeping the most recent
 * one of each kind in a field so the stop and isRunning methods can reach an animation another
 * coroutine started. Each animate call replaces the stored Animatable, so stop and query methods
 * act only on the latest animation. Both animations call onFinished in a finally block, so callers
 * get it after completion, stop or cancellation.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.animation.splineBasedDecay
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import com.github.drarilio.zoomimage.compose.zoom.a
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ZoomAnimator : ZoomAnimation {
    /**
     * Null until the first animateScale call; isRunning and stopScale report false while it is
     * null.
     */
    private var scaleAnimatable: Animatable<Float, AnimationVector1D>? = null
    private var offsetAnimatable: Animatable<Offset, AnimationVector2D>? = null

    override suspend fun animateScale(
        animationSpec: ScaleAnimationSpec,
        onUpdate: (Float) -> Unit,
        onFinished: () -> Unit
    ) {
        // Animates a progress fraction from 0 to 1 rather than the scale itself, so onUpdate
        // receives values between 0 and 1, ending at 1 when the tween completes.
        val animatable = Animatable(0f)
        this.scaleAnimatable = animatable

        // Falls back to the default spec when another kind of spec is given
        val spec = (animationSpec as? a) ?: a.e.a()
        try {
            animatable.animateTo(
                targetValue = 1F,
                animationSpec = tween(durationMillis = spec.b(), easing = spec.c()),
                initialVelocity = spec.d(),
                block = {
                    onUpdate(value)
                }
            )
        } finally {
            onFinished()
        }
    }

    override suspend fun stopScale(): Boolean {
        val scaleAnimatable = scaleAnimatable ?: return false
        return if (scaleAnimatable.isRunning) {
            scaleAnimatable.stop()
            true
        } else {
            false
        }
    }

    override fun isRunning(): Boolean {
        return scaleAnimatable?.isRunning == true
    }

    override suspend fun flingOffset(
        initialOffset: PackedOffset,
        bounds: FloatRect,
        initialVelocity: PackedOffset,
        extras: Map<String, Any>,
        onUpdate: (PackedOffset) -> Boolean,
        onFinished: () -> Unit
    ) {
        val offsetAnimatable = Animatable(
            initialValue = initialOffset.toOffset(),
            typeConverter = Offset.VectorConverter,
        )
        this.offsetAnimatable = offsetAnimatable
        val flingOffset = Offset.VectorConverter.convertFromVector(
            AnimationVector(initialVelocity.x, initialVelocity.y)
        )
        // The caller must put a Density under the density key; a missing or differently typed
        // entry makes this cast throw before any animation starts.
        val density = extras["density"] as Density

        try {
            // The block passed to animateDecay cannot suspend, so stopping is launched in this
            // scope, and coroutineScope waits for that launched stop before returning.
            coroutineScope {
                offsetAnimatable.animateDecay(
                    initialVelocity = flingOffset,
                    animationSpec = splineBasedDecay(density),
                    block = {
                        // Stops the fling once the callback rejects the new offset
                        if (!onUpdate(value.toPackedOffset())) {
                            launch {
                                offsetAnimatable.stop()
                            }
                        }
                    },
                )
            }
        } finally {
            onFinished()
        }
    }

    override suspend fun stopIfRunning(): Boolean {
        // Returns true only when a fling was actually running and has now been stopped; false if
        // none was ever started or the last one already ended.
        val offsetAnimatable = offsetAnimatable ?: return false
        return if (offsetAnimatable.isRunning) {
            offsetAnimatable.stop()
            true
        } else {
            false
        }
    }

    override fun isOffsetAnimating(): Boolean {
        return offsetAnimatable?.isRunning == true
    }
}
