/*
 * Exposes a shape's assets value as a suspend function by passing the first argument, or null if
 * there is none, to StateReducer.reduce together with a picker.
 */
package unnamed

class SelectAssetsFlowLambda(
    private val shape: AnimatedShape,
    private val callerContext: ExecutionContext
) : suspend (ExecutionContext, List<Any?>) -> Any {
    override suspend operator fun invoke(executionContext: ExecutionContext, args: List<Any?>): Any = StateReducer.reduce(executionContext, args.getOrNull(0) as JsValue?) { state: DrawState ->
        pick(shape, executionContext, callerContext, state)
    }

    companion object {
        /**
         * The state is looked up with the invoking context, but the literal is built in
         * callerContext.
         */
        private fun pick(shape: AnimatedShape, context: ExecutionContext, callerContext: ExecutionContext, state: DrawState): JsValue = shape.stateFor(toExpressionState(context)).assets.toLiteralValue(callerContext)
    }
}
