package unnamed

/**
 * A [ChainNode] that executes a sequence of expressions and returns the result of the last one,
 * or [Undefined] when there are no expressions.
 */
class ExpressionList(val expressions: List<ChainNode>) : ChainNode() {
    override suspend fun fetch(context: ExecutionContext): Any? {
        var res: Any? = Undefined

        // Every expression runs in order for its effects, and only the last result is kept.
        for (expression in expressions) {
            res = expression.execute(context)
        }

        return res
    }
}
