package unnamed

import coil3.transition.CrossfadeDrawable

/**
 * An [ImageTransition] that crossfades from the target's current drawable to the result's image.
 *
 * @param durationMillis The duration of the animation in milliseconds.
 * @param preferExactIntrinsicSize Passed on to the [CrossfadeDrawable].
 */
class CrossfadeTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean
) : ImageTransition {

    init {
        // This is checked here as well, because the class can be built without the factory.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        val drawable = CrossfadeDrawable(
            start = target.drawable,
            end = result.image?.run { BitmapWrapper.asDrawable(this, target.view.resources) },
            scale = result.request.scale,
            durationMillis = durationMillis,
            fadeStart = result !is SuccessResult || !result.isPlaceholderCached, // Keep the start drawable when the placeholder was cached.
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )
        when (result) {
            is SuccessResult -> target.onSuccess(BitmapWrapper.asImage(drawable))
            is ErrorResult -> target.onError(BitmapWrapper.asImage(drawable))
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
    ) : ImageTransition.TransitionFactory {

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
        override fun create(target: TransitionTarget, result: ImageResult): ImageTransition {
            if (result !is SuccessResult) {
                return ImageTransition.TransitionFactory.DefaultTransitionFactory.create(target, result)
            }

            // Short circuit the transition if the data source is memory cache.
            if (result.dataSource == DataSource.MEMORY_CACHE) {
                return ImageTransition.TransitionFactory.DefaultTransitionFactory.create(target, result)
            }

            return CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
        }
    }
}
