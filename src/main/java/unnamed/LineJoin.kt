/*
 * Wraps a byte code for line join styles as three named constants that map onto Compose StrokeJoin
 * values.
 */
package unnamed

import androidx.compose.ui.graphics.StrokeJoin
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Line join style
 */
@Serializable
@JvmInline
public value class LineJoin(public val type:Byte) {

    public companion object  {

        public val Miter : LineJoin = LineJoin(1)
        public val Round: LineJoin = LineJoin(2)
        public val Bevel: LineJoin = LineJoin(3)
    }

    /**
     * Only the three named codes map to a StrokeJoin. Any other byte throws IllegalStateException
     * through error.
     */
    internal fun toStrokeJoin() : StrokeJoin = when(this) {
        Miter -> StrokeJoin.Miter
        Bevel -> StrokeJoin.Bevel
        Round -> StrokeJoin.Round
        else -> error("Unknown line join: $this")
    }
}
