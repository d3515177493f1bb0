/*
 * Yields a KSerializer from the serializers of a type's arguments. FixedSerializer ignores that
 * list and returns its single serializer on every call, while ProvidedSerializer hands the list to
 * its function.
 */
package unnamed

import kotlinx.serialization.KSerializer

/**
 * 序列化提供者，根据有无类型实参进行区分。
 */
sealed class SerializerProvider {
    abstract fun create(typeArgumentsSerializers: List<KSerializer<*>?>): KSerializer<*>

    /**
     * 为无类型实参的序列化提供者。
     */
    class FixedSerializer(
        val serializer: KSerializer<*>,
    ) : SerializerProvider() {
        override fun create(
            typeArgumentsSerializers: List<KSerializer<*>?>,
        ): KSerializer<*> = serializer

        // Two FixedSerializer instances are equal when their serializers are equal.
        // ProvidedSerializer keeps reference equality, so two wrappers around the same function
        // are not equal.
        override fun equals(other: Any?): Boolean = other is FixedSerializer && other.serializer == this.serializer

        override fun hashCode(): Int = serializer.hashCode()
    }

    /**
     * 为有类型实参的序列化提供者。
     */
    class ProvidedSerializer(
        val provider: (List<KSerializer<*>?>) -> KSerializer<*>,
    ) : SerializerProvider() {
        override fun create(
            typeArgumentsSerializers: List<KSerializer<*>?>,
        ): KSerializer<*> {
            // The list is passed on as given, null entries included, and the serializer that the
            // function builds is returned.
            return provider(typeArgumentsSerializers)
        }
    }
}
