/*
 * Suspending String.replace and substring for script values, with each argument evaluated through
 * the runtime.
 */
package unnamed

suspend fun CharSequence.replaceSuspending(all: Boolean, runtime: ExecutionContext, args: List<JsValue>) = replaceImpl(all, runtime, args)

suspend fun CharSequence.substringSuspending(runtime: ExecutionContext, args: List<JsValue>) = substringImpl(runtime, args)

private suspend fun CharSequence.replaceImpl(all: Boolean, runtime: ExecutionContext, args: List<JsValue>): String {
    val search = runtime.evaluate(args[0]) as String
    val replacement = runtime.evaluate(args[1]) as String

    // An empty search string puts the replacement in front, e.g. "abc" with replacement "x" gives
    // "xabc".
    return if (search.isEmpty()) replacement + this
    else if (all) toString().replace(search, replacement)
    else toString().replaceFirst(search, replacement)
}

private suspend fun CharSequence.substringImpl(runtime: ExecutionContext, args: List<JsValue>): String {
    val start = (runtime.evaluateNumber(args[0]) as Number).toInt()
    // When the end argument is missing or undefined, the substring runs to the end of the text.
    val end = if (args.size > 1 && args[1] != JsUndefined) {
        (runtime.evaluateNumber(args[1]) as Number?)?.toInt()?.coerceAtMost(this.length) ?: this.length
    } else null

    val from = start.coerceIn(0, this.length)
    val to = (end ?: this.length).coerceIn(0, this.length)
    // Bounds are clamped and then swapped if reversed: "hello" with 4 and 1 gives "ell".
    return subSequence(minOf(from, to), maxOf(from, to)).toString()
}
