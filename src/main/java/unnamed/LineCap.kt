/*
 * Wraps a line-cap code byte in a serializable inline value with three known codes. ROUND is the
 * default, and each known code maps onto Compose's StrokeCap for drawing.
 */
package unnamed

import androidx.compose.ui.graphics.StrokeCap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Defines the line cap style for stroke ends.
 */
@Serializable
@SerialName("io.github.alexzhirkevich.compottie.internal.shapes.LineCap")
@JvmInline
value class LineCap(val type: Byte) {

    companion object {

        @JvmStatic
        val BUTT = LineCap(1)

        @JvmStatic
        val ROUND = LineCap(2)

        @JvmStatic
        val SQUARE = LineCap(3)

        @JvmStatic
        fun getDefault(): LineCap = ROUND
    }

    /**
     * Any code other than 1, 2 or 3 throws IllegalStateException here rather than falling back to
     * the default.
     */
    internal fun toStrokeCap(): StrokeCap = when(this) {
        BUTT -> StrokeCap.Butt
        ROUND -> StrokeCap.Round
        SQUARE -> StrokeCap.Square
        else -> error("Unknown line cap: $this")
    }
}
