/*
 * Holds the drawing state for one composition. It keeps the inputs it was built with, the image
 * bitmaps picked from the assets, and two progress values. The playback flags are Compose mutable
 * state, so readers recompose when they change. Getters turn each progress into a fraction of the
 * animation's frame range and then into a Duration. withAdjustedProgress swaps currentProgress for
 * one block and then restores it.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextMeasurer
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration

/**
 * Draw related properties.
 */
internal class DrawState(
    public val composition: Composition,
    public val textMeasurer: TextMeasurer,
    public val assets: MutableMap<String, Refs>,
    public val fonts: MutableMap<String, PeriodReducer>,
    currentProgress: Float,
    playing: Boolean,
    looping: Boolean,
    reversed: Boolean,
    enabled: Boolean,
    interactive: Boolean,
    masked: Boolean,
    layer: Layer,
    coroutineContext: CoroutineContext,
    expressionEngineFactory: (CoroutineContext, DrawState) -> MethodResolver,
) {
    internal var snapshot: DensityConverter? = null

    // bitmaps of the image assets that have one loaded
    internal val images = assets
        .filter { entry ->
            val asset = entry.value
            // Only image assets that have a bitmap pass this filter, so the later !! cannot throw.
            // The map is built once, at construction.
            asset is ImageAsset && asset.bitmap != null
        }
        .mapValues { entry -> (entry.value as ImageAsset).bitmap!! }

    internal var baseProgress = currentProgress

    internal var currentProgress = baseProgress

    /**
     * Lazy delays the factory call until first use, so the factory receives this object fully
     * constructed.
     */
    internal val renderer: MethodResolver by lazy {
        expressionEngineFactory(coroutineContext, this)
    }

    /**
     * Because these flags are mutableStateOf delegates, Compose readers are notified on change.
     * layerRoot and timeline are plain fields and are not observed.
     */
    public var playing: Boolean by mutableStateOf(playing)

    internal var looping: Boolean by mutableStateOf(looping)

    internal var reversed: Boolean by mutableStateOf(reversed)

    internal var enabled: Boolean by mutableStateOf(enabled)

    internal var interactive: Boolean by mutableStateOf(interactive)

    internal var masked: Boolean by mutableStateOf(masked)

    public var layerRoot: Layer = layer

    public var timeline: Timeline = composition.timeline()

    public val baseFraction: Float
        get() = ((baseProgress - composition.animation().startFrame()) /
            (composition.animation().endFrame() - composition.animation().startFrame())).coerceIn(0f, 1f)

    public val baseDuration: Duration
        get() = baseFraction.toDouble() * composition.duration()

    public val currentFraction: Float
        get() = ((currentProgress - composition.animation().startFrame()) /
            (composition.animation().endFrame() - composition.animation().startFrame())).coerceIn(0f, 1f)

    public val currentDuration: Duration
        get() = currentFraction.toDouble() * composition.duration()

    /**
     * Runs [block] with [currentProgress] temporarily set to the progress of [annotationFrame],
     * restoring the previous progress afterwards.
     */
    @Suppress("unused")
    internal inline fun <T> withAdjustedProgress(
        annotationFrame: Float,
        block: DrawState.() -> T
    ): T {
        // Uses the timeline's start frame, or falls back to the composition's start frame if that
        // call throws.
        val delta = runCatching {
            timeline.startFrame()
        }.getOrElse { composition.startFrame() }

        // For example, frame 30 with delta 10 and frameScale 2 gives progress 40.
        val adjustedProgress = (annotationFrame - delta) * composition.frameScale()

        val backup = currentProgress

        return try {
            currentProgress = adjustedProgress
            block()
        } finally {
            // The restore sits in finally, so the old progress comes back even when the block
            // throws.
            currentProgress = backup
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps subclass instances from counting as equal.
        if (other == null || this::class.java != other::class.java) return false

        other as DrawState

        // playing, enabled, masked, baseProgress, layerRoot and timeline are not part of equality.
        if (composition != other.composition) return false
        if (assets != other.assets) return false
        if (fonts != other.fonts) return false
        if (currentProgress != other.currentProgress) return false
        if (looping != other.looping) return false
        if (reversed != other.reversed) return false
        if (textMeasurer != other.textMeasurer) return false
        if (interactive != other.interactive) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields that equals compares, combined with the usual multiplier of
        // 31, so equal states hash alike.
        var result = composition.hashCode()
        result = 31 * result + assets.hashCode()
        result = 31 * result + fonts.hashCode()
        result = 31 * result + currentProgress.hashCode()
        result = 31 * result + looping.hashCode()
        result = 31 * result + reversed.hashCode()
        result = 31 * result + textMeasurer.hashCode()
        result = 31 * result + interactive.hashCode()
        return result
    }
}
