/*
 * Wraps a primitive serializer in an InlineSerialDescriptor under the given name. The stub
 * GeneratedSerializer only answers childSerializers, which returns that primitive serializer. Its
 * descriptor, serialize and deserialize all throw.
 */
package unnamed

fun primitiveDescriptor(name: String, primitiveSerializer: Serializer2<*>): SerialDescriptor {

    val gs = object : GeneratedSerializer<Any> {

        override fun childSerializers(): Array<Serializer2<*>> {
            return arrayOf(primitiveSerializer)
        }

        override fun deserialize(decoder: Decoder): Any {
            error("unsupported")
        }

        override val descriptor: SerialDescriptor
            get() = error("unsupported")

        override fun serialize(encoder: Encoder, value: Any) {
            error("unsupported")
        }

    }

    return InlineSerialDescriptor(name, gs)
}
