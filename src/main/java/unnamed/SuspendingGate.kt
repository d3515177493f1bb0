package unnamed

/**
 * Each supplier() call may yield a different context, so methods calling it twice can act on
 * different ones.
 */
class SuspendingGate(val supplier: () -> ExecutionContext) : ScriptRuntime {
    override suspend fun acquireAndCheck(value: JsValue, context: ExecutionContext): Any? {
        // Acquires on the supplied context, not the argument; always returns true once acquire
        // returns.
        supplier().acquire(value, true)
        return true
    }

    override fun close() {
        super<ScriptRuntime>.close()
    }

    override suspend fun setProperty(
        value: JsValue,
        property: PropertyValue,
        context: ExecutionContext,
        flagA: Boolean?,
        flagB: Boolean?,
        flagC: Boolean?
    ) {
        // The three flags are ignored; the property's value must be a JsValue or the cast throws.
        transfer(value, property.getProperty(context) as JsValue, context)
    }

    override suspend fun listItems(context: ExecutionContext): Any? {
        return super<ScriptRuntime>.listItems(context)
    }

    override suspend fun getStatus(): Any? {
        return super<ScriptRuntime>.getStatus()
    }

    override suspend fun combine(context: ExecutionContext, force: Boolean, quiet: Boolean): Any? {
        return super<ScriptRuntime>.combine(context, force, quiet)
    }

    override fun getType(): String {
        return super<ScriptRuntime>.getType()
    }

    override fun cancelAll(context: ExecutionContext): Any? {
        return super<ScriptRuntime>.cancelAll(context)
    }

    override suspend fun listTools(context: ExecutionContext): Any? {
        return super<ScriptRuntime>.listTools(context)
    }

    override suspend fun collect(context: ExecutionContext): Any? {
        return super<ScriptRuntime>.collect(context)
    }

    override fun isEnabled(): Boolean {
        return super<ScriptRuntime>.isEnabled()
    }

    override suspend fun dispatch(value: JsValue, context: ExecutionContext): Any? {
        // Resolve through the supplied context when it supports the value, otherwise use the default handling
        return if (supplier().supports(value) as Boolean) {
            supplier().resolve(value)
        } else {
            super<ScriptRuntime>.dispatch(value, supplier())
        }
    }

    /**
     * Reads supplier() once so the support check and the dispatch share one context; unsupported
     * values give null, not a slot.
     */
    override suspend fun restart(value: JsValue): Any? {
        val context = supplier()
        return if (context.supports(value) as Boolean) {
            // The dispatched result is stored as a constant slot with all three flags true.
            PropertySlot(
                PropertyValue.ConstantValue(dispatch(value, context) as JsValue),
                true,
                true,
                true
            )
        } else {
            null
        }
    }

    override suspend fun invoke(value: JsValue, context: ExecutionContext): Any? {
        return super<ScriptRuntime>.invoke(value, context)
    }

    override suspend fun load(value: JsValue, context: ExecutionContext): Any? {
        // Same check as accepts, returned without the Boolean cast.
        return supplier().supports(value)
    }

    override suspend fun accepts(value: JsValue, context: ExecutionContext): Any? {
        return supplier().supports(value)
    }

    override suspend fun transfer(value: JsValue, other: JsValue, context: ExecutionContext) {
        supplier().replace(value, other, null)
    }
}
