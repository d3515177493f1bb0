package unnamed

/**
 * Implementations are run in two steps: instantiate binds a scope and chained values, and evaluate
 * then runs the bound result.
 */
public interface Invokable : JsValue {

    /**
     * Instantiates the invocation into the next callee, bound to the current context and given scope.
     */
    public suspend fun instantiate(scope: JsValue, chained: List<JsValue>, context: ExecutionContext): Invokable

    /**
     * Evaluates the current invocation with the given arguments only
     */
    public suspend fun evaluate(args: List<JsValue>, context: ExecutionContext): JsValue?

    public suspend fun bind(
        scope: JsValue,
        args: List<JsValue>,
        context: ExecutionContext
    ): JsValue? {
        return Defaults.runChain(this, scope, args, context)
    }

    public object Defaults {
        /**
         * Instantiates root with the scope and an empty chain, then evaluates the returned
         * invokable, not root itself, with args.
         */
        public suspend fun runChain(
            root: Invokable,
            scope: JsValue,
            args: List<JsValue>,
            context: ExecutionContext
        ): JsValue? = root
            .instantiate(scope, emptyList(), context)
            // run first invocation
            .evaluate(args, context)

        public fun createLambda(
            root: Invokable,
            runtime: ExecutionContext
        ): suspend (List<JsValue>) -> Any? {
            // Skips instantiate, so root is evaluated as is; a null result stays null instead of
            // being converted.
            return {
                root.evaluate(it, runtime)?.toKotlin(runtime)
            }
        }
    }
}
