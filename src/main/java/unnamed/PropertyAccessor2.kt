/*
 * Models a JS property slot that is read and written through a runtime, either as a plain stored
 * value or as a getter and setter pair of invokables.
 */
package unnamed

interface PropertyAccessor2 : JsValue {
    suspend fun setProperty(value: JsValue, runtime: Runtime)

    suspend fun getProperty(runtime: Runtime): Any?

    class SettableProperty(var target: JsValue) : PropertyAccessor2 {
        override suspend fun setProperty(value: JsValue, runtime: Runtime) {
            target = value
        }

        override suspend fun getProperty(runtime: Runtime): Any? {
            return target
        }
    }

    class ResolvedProperty(
        val handler: Invokable?,
        val fallback: Invokable? = null
    ) : PropertyAccessor2 {
        override suspend fun setProperty(value: JsValue, runtime: Runtime) {
            // With no setter, the write is silently dropped when the runtime ignores failed
            // assignments, and otherwise raises an error in the runtime.
            if (fallback != null || runtime.ignoresFailedAssignment()) {
                fallback?.evaluate(listOf(value), runtime)
            } else {
                runtime.throwError(
                    runtime.createError("Cannot set property of which has only a getter")
                )
            }
        }

        /**
         * A missing getter yields UndefinedValue instead of an error.
         */
        override suspend fun getProperty(runtime: Runtime): Any? =
            if (handler != null) handler.evaluate(emptyList(), runtime) else UndefinedValue
    }
}
