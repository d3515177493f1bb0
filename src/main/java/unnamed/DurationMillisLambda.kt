/*
 * Zero-argument JS function "durationMillis": reads nanoseconds() from the receiver's toDateValue
 * result and returns it in milliseconds.
 */
package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class DurationMillisLambda : InternalJsFunction("durationMillis", 0) {
    override suspend fun invoke(
        arguments: List<JsValue>,
        receiver: Runtime
    ): JsValue {
        val gcArray = JsDateSupport.toDateValue(receiver)
        // inWholeMilliseconds truncates toward zero, so 1,999,999 ns yields 1.
        val durationMillis = gcArray.nanoseconds()
            .toDuration(DurationUnit.NANOSECONDS)
            .inWholeMilliseconds
        return durationMillis.toJsValue()
    }
}
