/*
 * Helpers for a script interpreter: they combine suspend handlers into new ones, compare values by
 * type and value, and read indexed elements, giving UndefinedValue when absent.
 */
package unnamed

/**
 * The built handler runs a, then b, with the same runtime and passes both results to op.
 */
internal fun applyTernary(
    a: SuspendChainHandler,
    b: SuspendChainHandler,
    op: suspend (Runtime, AstNode?, AstNode?) -> AstNode?,
): SuspendChainHandler = CoroutineBuilder.build<Runtime, AstNode?> { runtime: Runtime ->
    op(runtime, a.callSuspend(runtime), b.callSuspend(runtime))
}

internal fun applyUnary(
    a: SuspendChainHandler,
    op: suspend (Runtime, AstNode?) -> AstNode?,
): SuspendChainHandler = CoroutineBuilder.build<Runtime, AstNode?> { runtime: Runtime -> op(runtime, a.callSuspend(runtime)) }

fun JsAny.asFunction(): Invokable? {
    return this as? Invokable
}

suspend fun JsAny?.callFunction(runtime: Runtime): Invokable {
    return this?.asFunction() ?: runtime.throwError(from("$this is not a function"))
}

/**
 * Throws IllegalStateException for null or Unit, naming null or undefined in the message.
 */
inline fun requireDefined(value: Any?): Any {
    check((value != null) && (value != Unit)) {
        "TypeError: Cannot read properties of ${if (value == null) "null" else "undefined"}".toString()
    }
    return value
}

/**
 * Both values must fall in one category (undefined, null, boolean, numeric, symbol, terminal node
 * or runtime); a number against a boolean gives false.
 */
internal suspend fun sameType(x: JsAny?, y: JsAny?) = when {
    x is UndefinedValue && y is UndefinedValue -> true
    x == null && y == null -> true
    x is BooleanValue && y is BooleanValue -> true
    x != null && x.isNumeric() && y != null && y.isNumeric() -> true
    x is JsSymbol && y is JsSymbol -> true
    x != null && x.isTerminalNode() && y != null && y.isTerminalNode() -> true
    x is ScriptRuntime && y is ScriptRuntime -> true
    else -> false
}

internal suspend fun isEqualValue(x: JsAny?, y: JsAny?): Boolean {
    if (!sameType(x, y)) return false

    // Numeric values compare by their numberOf results rather than by identity.
    if (x?.isNumeric() == true) {
        checkNotNull(y)
        return x.numberOf() == y.numberOf()
    }
    return x.checkEquals(y)

}

internal suspend fun JsAny?.checkEquals(y: JsAny?): Boolean {
    check(sameType(this, y))
    return when {
        this == null || this is UndefinedValue -> true
        this.isTerminalNode() -> this == y
        this is BooleanValue -> this == y
        else -> this === y
    }
}

/**
 * A missing index or a null map value gives UndefinedValue; for "ab", index 1 passes "b" to from.
 */
fun Any.getIndexed(i: Int): JsAny {
    return when (this) {
        is Map<*, *> -> (this as Map<Any?, *>).get(i) as JsAny? ?: UndefinedValue
        is List<*> -> this.getOrElse(i) { UndefinedValue } as JsAny
        is Array<*> -> this.getOrElse(i) { UndefinedValue } as JsAny
        is CharSequence -> this.getOrNull(i)?.run { from(toString()) } ?: UndefinedValue
        else -> UndefinedValue
    }
}
