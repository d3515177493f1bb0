/*
 * Serializes a JsonLiteral as the most specific primitive its content allows, and deserializes
 * only through a JSON decoder.
 */
package unnamed

/**
 * Serializer for [JsonLiteral] class.
 */
@OptIn(ExperimentalSerializationApi::class)
public object JsonLiteralSerializer : KSerializer<JsonLiteral> {

    override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)

    /**
     * Encodings are tried in order: the string flag, then the inline override, Long, ULong,
     * Double, strict Boolean, and finally a plain string. For example, "18446744073709551615"
     * fails Long but parses as ULong, and is written as the Long bit pattern -1.
     */
    override fun serialize(encoder: Encoder, value: JsonLiteral) {
        verify(encoder)
        if (value.isString) {
            return encoder.encodeString(value.content)
        }
        if (value.coerceToInlineType != null) {
            return encoder.encodeInline(value.coerceToInlineType!!).encodeString(value.content)
        }
        value.content.toLongOrNull()?.let { return encoder.encodeLong(it) }
        // 无符号长整型按内联 ULong 编码
        value.content.toULongOrNull()?.let {
            return encoder.encodeInline(ULong.serializer().descriptor).encodeLong(it.toLong())
        }
        value.content.toDoubleOrNull()?.let { return encoder.encodeDouble(it) }
        // Only the exact values "true" and "false" become booleans.
        value.content.toBooleanStrictOrNull()?.let { return encoder.encodeBoolean(it) }
        encoder.encodeString(value.content)
    }

    override fun deserialize(decoder: Decoder): JsonLiteral {
        val result = decoder.asJsonDecoder().decodeJsonElement()
        // Any other element kind, such as an object or array, is rejected with offset -1.
        if (result !is JsonLiteral) throw JsonDecodingException(-1, "Unexpected JSON element, expected JsonLiteral, had ${result::class}", result.toString())
        return result
    }
}
