/*
 * Wraps a ready value, and fetching it returns that value without using the runtime.
 */
package unnamed

class ValueNode(val value: ConversionFallback) : SuspendChainHandler(), Fetchable {
    override suspend fun fetch(runtime: Runtime): ConversionFallback = value
}
