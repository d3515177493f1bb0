/*
 * Wraps a single Byte as a serializable inline mode value with five predefined constants numbered
 * 1 through 5; toString prints the raw byte under the MergeMode label.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.github.alexzhirkevich.compottie.internal.shapes.MergeMode")
@JvmInline
public value class PathMode(
    public val mode: Byte
) {
    public override fun toString(): String = "MergeMode(mode=$mode)"

    public companion object {

        public val NORMAL: PathMode = PathMode(1)
        public val MULTIPLY: PathMode = PathMode(2)
        public val SCREEN: PathMode = PathMode(3)
        public val ADD: PathMode = PathMode(4)
        public val OVERLAY: PathMode = PathMode(5)
    }
}
