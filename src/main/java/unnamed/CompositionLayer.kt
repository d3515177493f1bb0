/*
 * Acts as the root container layer for a Drawable composition. Most layer properties are fixed,
 * null or neutral, while size and child layers come from the composition's model. Each
 * updateChildren call hands the composition's bounds to every model layer.
 */
package unnamed

/**
 * 合成图层的实现类
 * @param composition 待播放的动画
 */
internal class CompositionLayer(private val composition: Drawable) : BaseLayer() {

  private val containerName = "__compottie_container"

  private val layerTransform = Transform()

  override fun getName() = containerName

  override fun getIndex() = null

  override fun getParent() = null

  override var refId: String? = IdGenerator.next()

  override var items: List<Any> = emptyList()

  override fun getTransform() = layerTransform

  override fun getInPoint() = null

  override fun getOutPoint() = null

  override fun isHidden() = false

  override fun getAutoOrient() = null

  override fun getBlendMode() = BlendMode.normal

  override fun getMatteMode() = null

  override fun getMatteIndex() = null

  override fun isMatte() = false

  override fun getMasks() = null

  override fun getStartFrame() = null

  override fun getWidth() = composition.model.width

  override fun getHeight() = composition.model.height

  override fun isCollapsed() = false

  override fun updateChildren(state: DrawableState): List<Layer> {
    // onEach returns the same list after the side effect, so callers get the model's own layers.
    return composition.model.layers.onEach { it.setComposition(composition.bounds) }
  }

  /**
   * Builds the new layer around composition.copy() rather than reusing this layer's Drawable.
   */
  override fun copy() = CompositionLayer(composition.copy())

  override fun getStretch() = 1f

  override fun getTextProperties() = null
}
