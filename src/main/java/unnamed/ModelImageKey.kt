package unnamed

import coil3.ImageLoader
import coil3.compose.AsyncImageModelEqualityDelegate

/**
 * The unique key used to identify a model and image loader combination.
 *
 * @param model The unique model associated to the image.
 */
class ModelImageKey(
    val model: Any?,
    val equalityDelegate: AsyncImageModelEqualityDelegate,
    val imageLoader: ImageLoader,
) {
    /**
     * Models are compared through the delegate, not their own equals.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is ModelImageKey -> {
                equalityDelegate == other.equalityDelegate &&
                    equalityDelegate.equals(model, other.model) &&
                    imageLoader == other.imageLoader
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = equalityDelegate.hashCode()
        // The model hash must come from the same delegate as equals, or equal keys could hash
        // differently.
        result = 31 * result + equalityDelegate.hashCode(model)
        result = 31 * result + imageLoader.hashCode()
        return result
    }
}
