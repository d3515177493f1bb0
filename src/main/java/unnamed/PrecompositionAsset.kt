package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a precomposition asset in Lottie animation.
 *
 * A precomposition asset is a group of layers identified by its [id].
 */
@Serializable
@SerialName("io.github.alexzhirkevich.compottie.internal.assets.PrecompositionAsset")
internal class PrecompositionAsset(
    /**
     * Unique identifier for this precomposition asset.
     */
    @SerialName("id")
    override val id: String,

    /**
     * Optional name of the precomposition asset.
     */
    @SerialName("nm")
    val name: String? = null,

    /**
     * List of layers contained within this precomposition.
     */
    @SerialName("layers")
    val layers: List<Layer>,
) : Asset {

    /**
     * Returns this same instance rather than a new one, so the result and the receiver share the
     * same layers list.
     */
    override fun copy(): Asset {
        return this
    }
}
