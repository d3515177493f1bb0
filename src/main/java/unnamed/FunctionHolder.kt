/*
 * Fetching runs the wrapped fallback on the runtime and returns the fallback itself.
 */
package unnamed

internal class FunctionHolder(val function: ConversionFallback) : SuspendChainHandler() {

    override suspend fun fetch(runtime: Runtime): Any? {
        function.execute(runtime)
        return function
    }
}
