/*
 * Each function tries one lookup and, when that returns null, returns a fallback call's result.
 */
package unnamed

fun z1.requireSerializer(encoder: tw2, value: Any): n37<Any> {
    return e(encoder, value)
        ?: b(value::class, f())
}

fun z1.requireDeserializer(decoder: jn1, s: String?): xe2<Any> {
    return d(decoder, s)
        ?: a(s, f())
}
