/*
 * Base type for serializable shapes that also act as script values. When decoding, the JSON field
 * "ty" picks the concrete subtype. Reading a known animatable property yields null, while any
 * other name goes to the JsValue defaults. ShapeDefaults forwards each script operation to those
 * same defaults, and Unsupported uses it to supply every member without data of its own.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The discriminator key "ty" is read from the JSON object to choose which sealed subtype to build.
 */
@OptIn(ExperimentalSerializationApi::class)
@kotlinx.serialization.Serializable
@JsonClassDiscriminator("ty")
internal sealed interface Shape2 : VectorNode, ExpressionObserver,
    JsValue {
    /**
     * The property is matched by its toString text; a null property gives a null text and so
     * reaches the else branch.
     */
    override suspend fun getProperty(
        property: JsValue?,
        runtime: Runtime
    ): Any? = when (property?.toString()) {
        "opacity" -> null
        "rotationX" -> null
        "rotationY" -> null
        "rotationZ" -> null
        "rotation" -> null
        "path" -> null
        "size" -> null
        "skew" -> null
        "color" -> null
        "scale" -> null
        "position" -> null
        "skewAxis" -> null

        else -> JsValue.Default.getProperty(this, property, runtime)
    }

    /**
     * Empty by default, so implementers need only override it when they have setup to do.
     */
    fun prepare(path: String, properties: Lottie) {
    }

    val isEnabled: Boolean

    fun copy() : Shape2

    public companion object {

    }

    /**
     * Gives implementers a named way to call the JsValue defaults, which Unsupported uses for each
     * of its script overrides.
     */
    public object ShapeDefaults {
        public suspend fun evaluateAsync(
            shape: Shape2,
            property: JsValue?,
            runtime: Runtime
        ): Any? = JsValue.Default.evaluateAsync(shape, property, runtime)

        public suspend fun resolveAsync(
            shape: Shape2,
            property: JsValue?,
            runtime: Runtime
        ): Any? = JsValue.Default.resolveAsync(shape, property, runtime)

        public fun getType(shape: Shape2): String = JsValue.Default.getType(shape)

        public suspend fun collectAsync(
            shape: Shape2,
            runtime: Runtime,
            condition: Boolean,
            debug: Boolean
        ): Any? = JsValue.Default.collectAsync(shape, runtime, condition, debug)

        public suspend fun resolveSuspend(
            shape: Shape2,
            runtime: Runtime
        ): Any? = JsValue.Default.resolveSuspend(shape, runtime)

        public fun copyForRuntime(
            shape: Shape2,
            runtime: Runtime
        ): Any? = JsValue.Default.copyForRuntime(shape, runtime)
    }

    @kotlinx.serialization.Serializable
    class Unsupported() : Shape2 {
        override val name: String? get() = null
        override val isEnabled: Boolean get() = true
        override fun copy(): Shape2 = Unsupported()


        override fun copyForRuntime(runtime: Runtime): Any? = ShapeDefaults.copyForRuntime(this, runtime)

        /**
         * Drawing and content splitting do nothing for this shape.
         */
        override fun onDrawStart(state: AnimationState) = Unit

        override fun splitContents(contentsBefore: List<Any?>, contentsAfter: List<Any?>) = Unit

        override suspend fun resolveAsync(
            property: JsValue?,
            runtime: Runtime
        ): Any? = ShapeDefaults.resolveAsync(this, property, runtime)

        /**
         * The super<Shape2> qualifier selects the Shape2 version, so the known property names
         * still return null here.
         */
        override suspend fun getProperty(property: JsValue?, runtime: Runtime): Any? =
            super<Shape2>.getProperty(property, runtime)

        override suspend fun resolveSuspend(runtime: Runtime): Any? =
            ShapeDefaults.resolveSuspend(this, runtime)

        override suspend fun collectAsync(
            runtime: Runtime,
            condition: Boolean,
            debug: Boolean
        ): Any? = ShapeDefaults.collectAsync(this, runtime, condition, debug)

        override suspend fun evaluateAsync(
            property: JsValue?,
            runtime: Runtime
        ): Any? =
            ShapeDefaults.evaluateAsync(this, property, runtime)

        override fun getType(): String = ShapeDefaults.getType(this)

        override fun prepare(path: String, properties: Lottie) {
            super<Shape2>.prepare(path, properties)
        }
    }
}
