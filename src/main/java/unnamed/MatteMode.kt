/*
 * Serializable byte-backed matte mode; the companion names codes 0 to 4: normal, alpha, luma and
 * their inverted forms.
 */
package unnamed

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class MatteMode(val mode: Byte) {

    companion object {
        val NORMAL = MatteMode(0)
        val ALPHA = MatteMode(1)
        val ALPHA_INVERTED = MatteMode(2)
        val LUMA = MatteMode(3)
        val LUMA_INVERTED = MatteMode(4)
    }

}
