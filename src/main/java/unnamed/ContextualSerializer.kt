package unnamed

import kotlin.reflect.KClass

/**
 * Serializer for values whose actual class is known only at runtime:
 * the actual serializer is looked up by KClass in the [SerialModule],
 * and [fallbackSerializer] is used when the module has none.
 */
class ContextualSerializer<T : Any>(
    private val serializableClass: KClass<T>,
    private val fallbackSerializer: Serializer2<T>?,
    typeArgumentsSerializers: Array<Serializer2<Any>>,
) : Serializer2<T> {

    private val typeArgumentsSerializers: List<Serializer2<Any>> = typeArgumentsSerializers.asList()

    /**
     * Lookup order is the module's contextual entry, then fallbackSerializer, then throwMissing.
     */
    private fun findSerializer(module: SerialModule): Serializer2<T> {
        return module.getContextual(
            serializableClass,
            typeArgumentsSerializers
        )
            ?: fallbackSerializer ?: serializableClass.throwMissing()
    }

    override fun deserialize(decoder: Decoder): T {
        // The serializer is resolved on every call, so each decoder's own serializersModule
        // decides.
        val serializer = findSerializer(decoder.serializersModule)
        return decoder.decodeSerializableValue(serializer)
    }

    override fun serialize(encoder: Encoder, value: T) {
        val serializer = findSerializer(encoder.serializersModule)
        encoder.encodeSerializableValue(serializer, value)
    }

    /**
     * Copies the fallback's annotations, or none when there is no fallback, and binds the
     * descriptor to serializableClass.
     */
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.ContextualSerializer", SerialKind.CONTEXTUAL) {
            annotations = fallbackSerializer?.descriptor?.annotations ?: emptyList()
        }.withContext(serializableClass)
}
