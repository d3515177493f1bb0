/*
 * Wraps a one-byte capitalization code as an inline serializable value, and the companion names
 * codes 0, 1 and 2.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Controls the capitalization of the text.
 */
@Serializable
@JvmInline
value class TextCaps(val type: Byte) {

    companion object {
        val NONE: TextCaps = TextCaps(0)
        val ALL_CAPS: TextCaps = TextCaps(1)
        val SMALL_CAPS: TextCaps = TextCaps(2)
    }
}
