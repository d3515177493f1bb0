package unnamed

/**
 * Serializer of [JsonArrayData] that encodes and decodes it as a list of JSON elements.
 *
 * @see JsonArrayData
 */
object JsonArraySerializer : Serializer2<JsonArrayData> {
    /**
     * Only the serial name differs from the list descriptor, so formats see a plain list kind
     * under a JsonArray-specific name.
     */
    override val descriptor: SerialDescriptor = JsonArrayDescriptor

    override fun deserialize(decoder: Decoder): JsonArrayData {
        // The decoder is checked before anything is read from it.
        decoder.verifyDecoder()

        // The decoded elements are wrapped in order, so an empty JSON array gives an empty
        // JsonArrayData.
        return JsonArrayData(JsonElementSerializer.listSerializer().deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: JsonArrayData) {
        // The encoder is checked before anything is written.
        encoder.verifyEncoder()

        // The value goes to the list serializer unchanged, so the output is a bare list with no
        // wrapping object.
        JsonElementSerializer.listSerializer().serialize(encoder, value)
    }

    /**
     * Descriptor of [JsonArrayData]; everything but the serial name comes from the list descriptor.
     */
    object JsonArrayDescriptor : SerialDescriptor {
        /**
         * Qualified name of the serializable class
         */
        private const val SERIAL_NAME: String = "kotlinx.serialization.json.JsonArray"

        /**
         * Descriptor of the list serializer of JSON elements.
         */
        private val delegate: SerialDescriptor = JsonElementSerializer.listSerializer().descriptor

        /**
         * `true` if this serial descriptor represents a nullable type, `false` otherwise.
         */
        override val isNullable: Boolean
            get() = delegate.isNullable

        /**
         * Returns the index of the element with the given name.
         */
        override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)

        /**
         * Returns a number of intrinsic elements.
         */
        override val elementsCount: Int
            get() = delegate.elementsCount

        /**
         * Element names come from the list descriptor, the same as every other member except the
         * serial name.
         */
        override fun getElementName(index: Int) = delegate.getElementName(index)

        /**
         * Returns the annotations of the element at the given index.
         */
        override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)

        /**
         * Returns the descriptor of the element at the given index.
         */
        override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)

        /**
         * Returns annotation that this descriptor has.
         */
        override val annotations: List<Annotation>
            get() = delegate.annotations

        /**
         * Serial descriptor element kind.
         */
        override val kind: SerialKind
            get() = delegate.kind

        /**
         * Returns the unique name of the serial descriptor.
         */
        override fun serialName() = SERIAL_NAME

        /**
         * Returns whether the element at the given index is optional.
         */
        override fun isElementOptional(index: Int) = delegate.isElementOptional(index)

        /**
         * `true` if this serial descriptor represents an inline value - having exactly one serializable element,
         * `false` otherwise.
         */
        override val isInline: Boolean
            get() = delegate.isInline
    }
}
