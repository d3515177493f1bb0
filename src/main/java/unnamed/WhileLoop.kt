/*
 * Runs a labeled loop whose body executes before each condition check, so the body always runs at
 * least once. fetch repeatedly has the runtime finish checkCondition, stops once it yields false,
 * and then returns UndefinedValue.
 */
package unnamed

internal class WhileLoop(
    internal val condition: SuspendChainHandler,
    internal val body: Block,
    override var label: String? = null
) : SuspendChainHandler(), Executable {

    override suspend fun fetch(runtime: Runtime): Any {
        while (true) {
            val wait = runtime.finish(
                asyncExecute = { checkCondition(it) }
            ) as Boolean
            if (!wait) break
        }

        return UndefinedValue
    }

    // Runs the body once and evaluates the condition; returns false when a matching CancelException stops the loop.
    private suspend fun checkCondition(runtime: Runtime): Boolean {
        val value = try {
            body(runtime)
            runtime.toBoolean(condition(runtime)) as Boolean
        } catch (failure: FirstFailure) {
            // A FirstFailure with this loop's label skips the rest of the body but still checks
            // the condition. Other labels propagate, and a null label matches only a null label.
            if (failure.label != label) {
                throw failure
            }
            runtime.toBoolean(condition(runtime)) as Boolean
        } catch (cancel: CancelException) {
            if (cancel.label != label) {
                throw cancel
            }
            return false
        }

        return value
    }

}
