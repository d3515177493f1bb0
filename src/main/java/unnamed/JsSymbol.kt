/*
 * Wraps a description string as a symbol value: its type is "symbol", its prototype is read under
 * `PrototypeKey` from the runtime's symbol object, and it prints as `Symbol(description)`. Being a
 * value class, equal strings give equal symbols, and four well-known ones are indexed by name.
 */
package unnamed

@JvmInline
value class JsSymbol(val value: String) : JsValue {

    override fun getType(): String = "symbol"

    override suspend fun prototype(runtime: Runtime): Any? =
        contextFor(runtime).symbolObject().get(PrototypeKey, runtime)

    override fun toString(): String = "Symbol($value)"

    companion object {
        val toPrimitive = JsSymbol("Symbol.toPrimitive")
        val toStringTag = JsSymbol("Symbol.toStringTag")
        val iterator = JsSymbol("Symbol.iterator")
        val match = JsSymbol("Symbol.match")

        /** Well-known symbols by their property name. */
        val wellKnown = mapOf(
            "toPrimitive" to toPrimitive,
            "toStringTag" to toStringTag,
            "iterator" to iterator,
            "match" to match
        )
    }
}
