/*
 * Converts values to and from text with serializer strategies, writing through a JsonStringWriter
 * and reading through a lexer-driven StreamingJsonDecoder. Each instance has its own
 * configuration, module and SchemaRegistry, and Default uses default settings.
 */
package unnamed

public sealed abstract class AbstractTextFormat(
    public val configuration: TextFormatConfiguration,
    override val serializersModule: SerialModule
) : TextFormat {
    public val registry: SchemaRegistry = SchemaRegistry()
    
    public companion object Default : AbstractTextFormat(TextFormatConfiguration(), TypeContext.defaultModule())

    public final override fun encodeToString(serializer: SerializationStrategy, value: Any?): String {
        val result = JsonStringWriter()
        // The finally block releases the writer after its text is taken, and also when encoding
        // throws.
        try {
            JsonEncoding.encodeByWriter(this, result, serializer, value)
            return result.toString()
        }
        finally {
            result.release()
        }
    }

    public final override fun decodeFromString(deserializer: DeserializationStrategy, string: String): Any? {
        val lexer = createLexer(this, string)
        val input = StreamingJsonDecoder(this, WriteMode.OBJ, lexer, deserializer.descriptor, null)
        // The lexer is finished only after a whole value decodes; if decoding throws, finish is
        // skipped.
        return input.decodeSerializableValue(deserializer).also {
            lexer.finish()
        }
    }

    public fun decodeFromJsonElement(deserializer: DeserializationStrategy, element: JsonElement): Any? =
        JsonDecoding.decodeFromJsonElement(this, element, deserializer)
}
