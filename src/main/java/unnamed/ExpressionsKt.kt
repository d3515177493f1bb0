/*
 * Runtime helpers: cast to ExpressionsRuntime for its state, or convert via toJsValue.
 */
package unnamed

internal fun Runtime.toExpressionState(): AnimationPlayerState{
    return (unwrap() as ExpressionsRuntime).state
}

internal fun Any.toLiteralValue(runtime: Runtime): JsValue = runtime.toJsValue(this)
