/*
 * Streams values from one shared lexer: hasNext() checks for remaining input, and each next()
 * decodes one value through a fresh object-mode StreamingJsonDecoder.
 */
package unnamed

class DecodingIterator(
    val json: AbstractTextFormat,
    val lexer: BaseLexer,
    val deserializer: DeserializationStrategy<*>,

    ) : Iterator<Any?> {
    override fun hasNext() = lexer.hasMoreInput()

    override fun next() = StreamingJsonDecoder(
        json,
        WriteMode.OBJ,
        lexer,
        descriptor = deserializer.descriptor,
        null
    ).decodeSerializableValue(deserializer)
}
