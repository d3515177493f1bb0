/*
 * Runs a loop as a chain handler: init runs once inside a runtime scope, then body repeats while
 * the condition holds, with onTrue after each pass. Failures and cancels that carry this loop's
 * name end one pass or the whole loop; any others propagate.
 */
package unnamed

class GuardedLoop(
    val init: SuspendChainHandler?,
    val onTrue: SuspendChainHandler?,
    val condition: SuspendChainHandler?,
    val body: SuspendChainHandler,
    override var name: String? = null
) : SuspendChainHandler(), Executable {
    // Without a condition the loop keeps going until it is broken out of
    private val predicate: suspend (Runtime) -> Boolean = if (condition == null) {
        { _ -> true }
    } else {
        { xr -> xr.toBoolean(condition.fetch(xr)) }
    }

    private suspend fun runLoop(xr: Runtime) {
        while (predicate(xr)) {
            try {
                body.fetch(xr)
            } catch (sl: FirstFailure) {
                // A matching FirstFailure ends only the current pass, so onTrue runs and the
                // condition is checked again.
                if (sl.name != name) {
                    throw sl
                }
            } catch (ql: CancelException) {
                if (ql.name != name) {
                    throw ql
                }
                return
            } finally {
                // This runs after every pass, even when a matching cancel returns or an exception
                // escapes.
                onTrue?.fetch(xr)
            }
        }
    }

    override suspend fun execute(xr: Runtime): UndefinedValue {
        xr.run(fx = {
            init?.fetch(this)
            runLoop(this)
            UndefinedValue
        })

        return UndefinedValue
    }
}
