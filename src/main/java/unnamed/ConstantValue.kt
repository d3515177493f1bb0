/*
 * Supplies a fixed FetchResult and returns it from every fetch, whatever the runtime.
 */
package unnamed

class ConstantValue(val value: FetchResult) : SuspendChainHandler(), ValueProvider {
    override suspend fun fetch(runtime: Runtime): Any? = value
}
