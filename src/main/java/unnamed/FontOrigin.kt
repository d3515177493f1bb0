/*
 * Wraps a serialized Byte origin code in an inline class. Four named constants cover codes 0 to 3,
 * and the origin property maps them to LottieFontSpec.FontOrigin values.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline
import io.github.alexzhirkevich.compottie.assets.LottieFontSpec

/**
 * Origin the font is loaded from.
 *
 * Values are:
 * 0: Local
 * 1: CSS url
 * 2: Script url
 * 3: Font url
 */
@Serializable
@SerialName("io.github.alexzhirkevich.compottie.internal.assets.FontOrigin")
@JvmInline
value class FontOrigin(
    val type: Byte,
) {
    companion object {
        val LOCAL = FontOrigin(0)
        val CSS_URL = FontOrigin(1)
        val SCRIPT_URL = FontOrigin(2)
        val FONT_URL = FontOrigin(3)
    }

    /**
     * Any byte outside 0 to 3 maps to Unknown. Matching compares type, so a decoded FontOrigin(2)
     * equals SCRIPT_URL.
     */
    val origin: LottieFontSpec.FontOrigin
        get() = when (this) {
            LOCAL -> LottieFontSpec.FontOrigin.Local
            CSS_URL -> LottieFontSpec.FontOrigin.CssUrl
            SCRIPT_URL -> LottieFontSpec.FontOrigin.ScriptUrl
            FONT_URL -> LottieFontSpec.FontOrigin.FontUrl
            else -> LottieFontSpec.FontOrigin.Unknown
        }

    override fun toString(): String {
        return "FontOrigin(type=$type)"
    }
}
