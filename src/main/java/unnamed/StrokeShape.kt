/*
 * Describes a stroked path shape read from JSON with short keys, chosen as polymorphic type "st"
 * under the "ty" discriminator. On each draw it sets the inherited paint colour from the colour
 * value evaluated for the draw state, then lets the trimmed-path base class draw; copy builds an
 * independent instance.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("st")
@JsonClassDiscriminator("ty")
class StrokeShape(
  @SerialName("mn") val matchName: String? = null,
  @SerialName("nm") override val name: String? = null,
  @SerialName("hd") override val hidden: Boolean = false,
  @SerialName("lc") override val lineCap: LineCap = LineCap.default,
  @SerialName("lj") override val lineJoin: LineJoin = LineJoin.default,
  @SerialName("ml") override val strokeMiter: Float = 0f,
  @SerialName("o") override val opacity: Opacity = Opacity.fullPercent(),
  @SerialName("w") override val strokeWidth: Opacity,
  @SerialName("d") override val strokeDash: List<StrokeDash>? = null,
  @SerialName("c") private val color: ColorValue
) : TrimmedPathShape(), Shape {
  
  override fun drawContent(drawScope: DrawScope, parentMatrix: FloatArray, parentAlpha: Float, state: DrawState) {
    // Set on every draw, before delegating, so an animated colour follows the current state.
    paint.color = Color(color.interpolated(state))
    super.drawContent(drawScope, parentMatrix, parentAlpha, state)
  }
  
  /**
   * Animated values and dash entries get their own copies; the plain fields are passed through
   * unchanged.
   */
  override fun copy(): Shape = StrokeShape(
    matchName, name, hidden, lineCap, lineJoin, strokeMiter, opacity.copy(), strokeWidth.copy(), strokeDash?.map { it.copy() }, color.copy()
  )
}
