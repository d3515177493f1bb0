/*
 * Builds suspendable handlers for script try statements. tryCatchFinally picks a variant by which
 * clauses are present, and a try with neither clause is a SyntaxError. Each variant runs the try
 * handler inside a CoroutineBuilder.build block and runs the finally handler whatever happens. It
 * then rethrows the pending throwable or returns the last value produced.
 */
package unnamed

fun tryCatchFinally(tryBlock: SuspendChainHandler, catchName: String?, catchBlock: SuspendChainHandler?, finallyBlock: SuspendChainHandler?): SuspendChainHandler {
    when {
        catchBlock != null -> return withCatchAndFinally(tryBlock, catchName, catchBlock, finallyBlock)
        finallyBlock != null -> return withFinallyOnly(tryBlock, finallyBlock)
        else -> throw SyntaxError("Missing catch or finally after try")
    }
}

fun withCatchAndFinally(tryBlock: SuspendChainHandler, catchName: String?, catchBlock: SuspendChainHandler, finallyBlock: SuspendChainHandler?): SuspendChainHandler {
    return CoroutineBuilder.build {
        // Holds the pending throwable; null means normal completion, and anything left here is
        // rethrown only after the finally handler has run.
        var completion: Throwable? = null
        var value: Any? = null

        try {
            value = tryBlock.execute(this)
        } catch (throwable: Throwable) {
            completion = throwable
        }

        // Control flow signals skip the catch block but still run the finally block
        if (completion != null && completion !is ControlFlowException) {
            try {
                // Errors whose constructor is not the runtime's own are rebuilt from their message
                val error = when {
                    // A rebuilt error keeps only the message of the original, with a null message
                    // becoming an empty string.
                    completion is ReferenceError && completion.get(constructorKey(), this) !== globals().referenceErrorConstructor ->
                        globals().referenceErrorConstructor.construct(listOf((completion.message ?: "").createBinding()), this) as ReferenceError
                    completion is ScriptError && completion.get(constructorKey(), this) !== globals().scriptErrorConstructor ->
                        globals().scriptErrorConstructor.construct(listOf((completion.message ?: "").createBinding()), this) as Throwable
                    else -> completion
                }
                // On a successful catch, the catch block's result replaces the try block's value
                // as the statement result.
                value = if (catchName != null) {
                    val jsValue = when (error) {
                        is JsThrowable -> error.thrownValue()
                        else -> error.toJsValue()
                    }
                    // The caught value is bound in a new scope, so catchName is visible only while
                    // the catch block runs.
                    withScope {
                        defineVariable(catchName.createBinding(), jsValue, Context.Local)
                        catchBlock.execute(this)
                    }
                } else {
                    catchBlock.execute(this)
                }
                // Clearing marks the error as handled; if the catch block throws instead, the new
                // throwable replaces the original one.
                completion = null
            } catch (throwable: Throwable) {
                completion = throwable
            }
        }

        // Runs on every path, including control flow signals. Its result is discarded, and a throw
        // from it replaces any pending completion.
        finallyBlock?.execute(this)
        completion?.let { throw it }
        value
    }
}

fun withFinallyOnly(tryBlock: SuspendChainHandler, finallyBlock: SuspendChainHandler): SuspendChainHandler {
    return CoroutineBuilder.build {
        var value: Any?
        try {
            value = tryBlock.execute(this)
        } catch (throwable: Throwable) {
            finallyBlock.execute(this)
            throw throwable
        }
        finallyBlock.execute(this)
        value
    }
}
