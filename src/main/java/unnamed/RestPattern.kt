/*
 * Matches a rest element when destructuring an array. Skips the first index elements of an
 * iterable, wraps the rest in a ListNode and matches it against the source pattern.
 */
package unnamed

class RestPattern(
    private val source: ArrayPattern,
    private val context: ExpressionFunction.IndexAccess
) : ArrayPattern {
    override suspend fun matchAsync(
        value: JsValue,
        scope: Context,
        runtime: Runtime,
        fallback: ExpressionFunction.Subject?
    ) {
        if (value is Iterable<*>) {
            // For example, index 2 on [a, b, c, d] passes [c, d], and an index past the end passes
            // an empty list.
            val t = ListNode(value.drop(context.index).toMutableList())
            return source.matchAsync(t, scope, runtime, fallback)
        } else if (fallback == null) {
            val errorConstructor = realmOf(runtime).typeErrorConstructor()
            val args = listOfArgs(stringValue("${runtime.stringify(value)} is not iterable"))
            throw errorConstructor.construct(args, runtime) as Throwable
        } else {
            // A non-iterable value with a fallback evaluates the fallback and retries once with no
            // fallback, so a second non-iterable throws the TypeError.
            return matchAsync(fallback.evaluate(runtime), scope, runtime, null)
        }
    }

    override fun getFlattenedItems(): List<Any?>
                = source.getFlattenedItems()
}
