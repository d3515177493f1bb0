/*
 * Byte-backed inline gradient kind that serializes as its wrapped value; the companion predefines
 * linear as 1 and radial as 2.
 */
package unnamed

import kotlin.jvm.JvmInline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
@SerialName("io.github.alexzhirkevich.compottie.internal.helpers.GradientType")
internal value class GradientType(val type: Byte)  {
    companion object {
        val linear = GradientType(1)

        val radial = GradientType(2)
    }
}
