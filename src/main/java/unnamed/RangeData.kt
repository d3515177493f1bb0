/*
 * Serializable text data that stores ranges, a document and an alignment under the short keys a, d
 * and m; withDefaults builds a fresh instance from copies of all three.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.github.alexzhirkevich.compottie.internal.helpers.text.TextData")
internal class RangeData(
    @SerialName("a") val ranges: List<TextRange>,
    @SerialName("d") val document: TextDocument,
    @SerialName("m") val alignment: Alignment
): Applicable {

    override fun withDefaults(): RangeData {
        return RangeData(
            ranges.map { it.deepCopy() },
            document.copy(),
            alignment.copy()
        )
    }
}
