/*
 * Deserializable stroke dash entry read from the short serial names nm, mn, n and v. copy
 * duplicates value through its own copy, and setState forwards the draw state to that value.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.github.alexzhirkevich.compottie.internal.helpers.StrokeDash")
internal class StrokeDash(
    @SerialName("nm") val name: String? = null,
    @SerialName("mn") val matchName: String? = null,
    @SerialName("n") val dashType: DashType,
    @SerialName("v") val value: FloatValue
) : Applicable {
    fun copy(): StrokeDash = StrokeDash(this.name, this.matchName, this.dashType, this.value.copy())

    override fun setState(state: DrawState) {
        value.setState(state)
    }
}
