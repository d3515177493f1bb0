/*
 * Runs a loop over an object's elements. inObjectStep yields the object and each element is
 * converted to a string. prepareStep runs once if there are any, then for each string assignStep
 * stores it in the scope before bodyStep runs. Labelled failures that match expectedMessage end
 * one pass or the whole loop instead of propagating.
 */
package unnamed

internal class StepChain(
    private val prepareStep: SuspendChainHandler,
    private val assignStep: SuspendExecuteStep,
    private val inObjectStep: SuspendChainHandler,
    private val bodyStep: SuspendChainHandler,
    override var expectedMessage: String? = null
) : SuspendChainHandler(), Executable {
    override suspend fun fetch(context: Runtime): Any {
        context.runWith { scope ->
            inObjectStep.execute(scope).let { obj ->
                if (obj == null) {
                    // Only a null object is rejected here, and the message always reads "null is
                    // not iterable".
                    throw TypeError("$obj is not iterable")
                }
                val ret = obj.toList(context).mapIndexed { i, v ->
                    context.toStringAsync(v)
                }

                if (ret.isNotEmpty()) {
                    prepareStep.execute(scope)
                }

                try {
                    for (key in ret) {
                        try {
                            assignStep(scope, key.toJsValue())
                            bodyStep.execute(scope)
                        } catch (e: FirstFailure) {
                            // A FirstFailure with a matching label skips to the next key; a null
                            // label matches when expectedMessage is null.
                            if (e.label != expectedMessage) {
                                throw e
                            }
                        }
                    }
                } catch (e: CancelException) {
                    // A matching CancelException stops the remaining keys, and the chain still
                    // returns UndefinedValue.
                    if (e.label != expectedMessage) {
                        throw e
                    }
                }
            }
            UndefinedValue
        }
        return UndefinedValue
    }
}
