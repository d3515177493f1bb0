/*
 * Serializable inline Byte wrapper; the companion names code 1 Simultaneous and 2 Individually.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
internal value class TrimPathType(
    val type: Byte,
) {

    companion object {
        val Simultaneous = TrimPathType(1)
        val Individually = TrimPathType(2)
    }
}
