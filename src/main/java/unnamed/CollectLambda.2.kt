package unnamed

class CollectLambda(
    private val shape: AnimatedShape
) : suspend (ExecutionContext, List<Any?>) -> Any {
    /**
     * Passes the whole argument list, unchecked, to the shape's collect.
     */
    override suspend operator fun invoke(executionContext: ExecutionContext, args: List<Any?>): Any = shape.collect(args, executionContext)
}
