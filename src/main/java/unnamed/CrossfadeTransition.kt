package unnamed

import coil3.asDrawable
import coil3.asImage
import coil3.decode.DataSource
import coil3.request.ErrorResult
import coil3.request.ImageResult
import coil3.request.SuccessResult
import coil3.transition.CrossfadeDrawable
import coil3.transition.Transition
import coil3.transition.TransitionTarget

/**
 * A [Transition] that crossfades from the target's current drawable to the result's image.
 *
 * @param durationMillis The duration of the animation in milliseconds.
 * @param preferExactIntrinsicSize Passed on to the [CrossfadeDrawable].
 */
class CrossfadeTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean
) : Transition {

    init {
        // This is checked here as well, because the class can be built without the factory.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        val drawable = CrossfadeDrawable(
            start = target.drawable,
            end = result.image?.run { asDrawable(target.view.resources) },
            scale = result.request.scale,
            durationMillis = durationMillis,
            fadeStart = result !is SuccessResult || !result.isPlaceholderCached, // Keep the start drawable when the placeholder was cached.
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )
        when (result) {
            is SuccessResult -> target.onSuccess(drawable.asImage())
            is ErrorResult -> target.onError(drawable.asImage())
        }
    }

    /**
     * Constructs the [CrossfadeTransition] for a newly loaded image.
     *
     * @param durationMillis The duration of the animation in milliseconds.
     * @param preferExactIntrinsicSize Passed on to the [CrossfadeDrawable].
     */
    class CrossfadeTransitionFactory(
        val durationMillis: Int = 200,
        private val preferExactIntrinsicSize: Boolean = false
    ) : Transition.Factory {

        /**
         * Checking at construction makes a bad duration fail once, not on every image.
         */
        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        /**
         * Only fresh successful loads crossfade. Errors and memory-cache hits get the default
         * transition.
         */
        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            if (result !is SuccessResult) {
                return Transition.Factory.NONE.create(target, result)
            }

            // Short circuit the transition if the data source is memory cache.
            if (result.dataSource == DataSource.MEMORY_CACHE) {
                return Transition.Factory.NONE.create(target, result)
            }

            return CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
        }
    }
}
