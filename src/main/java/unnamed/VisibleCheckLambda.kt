/*
 * Returns the shape's masked flag for the invoking context as a literal, without using
 * StateReducer.
 */
package unnamed

class VisibleCheckLambda(
    private val shape: AnimatedShape
) : suspend (ExecutionContext, List<Any?>) -> Any {
    override suspend operator fun invoke(executionContext: ExecutionContext, args: List<Any?>): Any = shape.stateFor(toExpressionState(executionContext)).masked.toLiteralValue(executionContext)
}
