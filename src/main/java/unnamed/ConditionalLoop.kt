/*
 * Runs the body Step repeatedly while the condition Step evaluates truthy, and always yields
 * Undefined. A SkipException with this loop's label continues with the next condition check, and a
 * matching RetryException ends the loop.
 */
package unnamed

class ConditionalLoop(
    private val condition: Step,
    private val body: Step,
    override var label: String? = null
) : Step(), Resumable {
    override suspend fun fetch(context: ExecutionContext): Any? {
        while (context.isTruthy(condition.execute(context))) {
            // Only exceptions carrying this loop's label are handled here; any other label propagates
            try {
                body.execute(context)
            } catch (e: SkipException) {
                // With a null label, only exceptions whose label() is also null are handled here.
                if (e.label() != label) {
                    throw e
                }
            } catch (e: RetryException) {
                if (e.label() == label) return Undefined else throw e
            }
        }
        return Undefined
    }
}
