/*
 * Exposes a composition's size, timing and layers to a script runtime as a JS-style object.
 * listProperties names the keys and resolveProperty answers them, turning each into a literal
 * value. Time values are divided by the runtime's animation frame rate. "layer" returns a callable
 * that picks a layer by index, by name or relative to another layer. Keys it does not handle go to
 * the JsValue default.
 */
package unnamed

interface Composition2 : JsValue {
    val name: String?
    val width: Float
    val height: Float
    val displayStartTime: Float
    val duration: Float
    val layers: List<Layer>
    val assets: Map<*, *>

    /**
     * frameDuration and numLayers are listed here but are derived in resolveProperty rather than
     * stored as members.
     */
    override suspend fun listProperties(
        runtime: Runtime,
        canSet: Boolean,
        fromProto: Boolean
    ): List<JsValue?> = listOf(
        "name".toLiteralValue(runtime),
        "width".toLiteralValue(runtime),
        "height".toLiteralValue(runtime),
        "displayStartTime".toLiteralValue(runtime),
        "duration".toLiteralValue(runtime),
        "frameDuration".toLiteralValue(runtime),
        "numLayers".toLiteralValue(runtime),
        "layer".toLiteralValue(runtime)
    )

    override suspend fun resolveProperty(key: JsValue?, runtime: Runtime): JsValue? {
        // duration and frameDuration are divided by the frame rate of the runtime's animation;
        // e.g. a duration of 60 at 30 fps reads as 2, and frameDuration as 1/30.
        when (key?.toString()) {
            "duration" -> return (duration / runtime.toExpressionState().animation.frameRate).toLiteralValue(runtime)
            "height" -> return height.toLiteralValue(runtime)
            "displayStartTime" -> return displayStartTime.toLiteralValue(runtime)
            "frameDuration" -> return (1f / runtime.toExpressionState().animation.frameRate).toLiteralValue(runtime)
            "name" -> return name?.toLiteralValue(runtime)
            // layer(index) / layer(name) / layer(otherLayer, offset)
            "layer" -> return buildFlow { callRuntime: Runtime, args: List<JsValue?> ->
                val selector = args[0]?.unwrap(callRuntime)
                // A Number is used directly as a layer index; any other non-Layer selector is
                // turned into a string and looked up in layersByName of the runtime's current
                // composition, not this one's layers list.
                when (selector) {
                    is Number -> layers[selector.toInt()]
                    is Layer -> {
                        val i = layers.indexOf(selector)
                        when {
                            // A layer that is not in this composition yields null rather than an
                            // offset lookup.
                            i < 0 -> null
                            else -> {
                                // The optional second argument is an offset from the given layer;
                                // e.g. a layer at index 2 with offset 1 returns layers[3].
                                layers[i + callRuntime.toNumber(args.getOrNull(1)).toInt()]
                            }
                        }
                    }
                    else -> callRuntime.toExpressionState().composition.layersByName[selector.toString()]
                }
            }
            "width" -> return width.toLiteralValue(runtime)
            "numLayers" -> return layers.size.toLiteralValue(runtime)
        }
        return super.resolveProperty(key, runtime)
    }

    /**
     * Ignores state and returns a new matrix from MatrixUtils.newMatrix.
     */
    fun getPoints(state: AnimationPlayerState): FloatArray = MatrixUtils.newMatrix()

}
