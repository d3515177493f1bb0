/*
 * Tests whether the receiver string starts with the first argument, optionally from the start
 * position given as the second argument.
 */
package unnamed

suspend fun Runtime.startsWithLambda(args: List<JsValue>): JsValue {
    val prefix = args[0].toStringValue()
    val lenNode=args.getOrNull(1)
    // A missing or undefined position means no offset, and negatives clamp to 0.
    val position=if (lenNode==null||lenNode==Undefined)null else lenNode.toNumber().toInt().coerceAtLeast(0)
    val instance = try {
        thisValue as CharSequence
    } catch (e: ClassCastException) {
        // A receiver that is not a CharSequence yields the result of throwError instead of a
        // boolean.
        return throwError(NodeFactory.createString("Cannot convert $thisValue to ${CharSequence::class}"))
    }
    return NodeFactory.createBoolean(if (position==null) instance.startsWith(prefix) else instance.drop(position).startsWith(prefix))
}
