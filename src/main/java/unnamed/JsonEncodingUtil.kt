/*
 * Provides checks on a serial descriptor's kind and a helper that encodes a value into a
 * JsonElement tree by running the serializer through a TreeMapEncoder and capturing the finished
 * element from its callback.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonElement

/**
 * Whether the descriptor is of a polymorphic or enum kind.
 */
@OptIn(ExperimentalSerializationApi::class)
internal inline val SerialDescriptor.isPolymorphicOrEnumDescriptor: Boolean get() = isPolymorphicOrEnumKind

/**
 * True for sealed and open polymorphic kinds and for ENUM; a data class descriptor, whose kind is
 * CLASS, gives false.
 */
internal val SerialDescriptor.isPolymorphicOrEnumKind: Boolean
    @OptIn(ExperimentalSerializationApi::class)
    get() = kind is PolymorphicKind || kind == SerialKind.ENUM

internal fun <T> AbstractTextFormat.encodeToJsonElement(value: T, serializer: SerializationStrategy<T>): JsonElement {
    // Assigned only by the encoder's callback; reading it throws
    // UninitializedPropertyAccessException if encoding finished without invoking that callback.
    lateinit var result: JsonElement
    TreeMapEncoder(this) { result = it }.encodeSerializableValue(serializer, value)

    return result
}
