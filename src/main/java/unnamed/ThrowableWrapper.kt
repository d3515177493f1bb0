/*
 * Makes a thrown script value usable both as a Kotlin exception and as a script object. The
 * exception side carries a formatted message and an optional cause. The script side hands each
 * ScriptRuntime member shown here to a backing AbstractNode, built once from the wrapped value and
 * the name, so its behaviour and lifetime follow that node.
 */
package unnamed

/**
 * The message reads "Uncaught <name>: <inner>", e.g. inner boom with the default name gives
 * "Uncaught Error: boom".
 */
public open class ThrowableWrapper(inner: Any?, name: String = "Error", cause: Throwable? = null) : Exception("Uncaught $name: $inner", cause), ScriptRuntime {
    /**
     * The node gets two entries: message, taken from inner.toString() so a null inner becomes
     * "null", and name.
     */
    private val delegate = AbstractNode(name, mapOf(NodeFactory.of("message") to NodeFactory.of(inner.toString()), NodeFactory.of("name") to NodeFactory.of(name)))

    /**
     * Closing the wrapper closes the backing node, which every forwarded call shares.
     */
    override fun close() {
        delegate.close()
    }

    override fun copyForRuntime(runtime: Runtime) = delegate.copyForRuntime(runtime)

    override suspend fun resolveSuspend(runtime: Runtime) = delegate.resolveSuspend(runtime)

    override suspend fun transfer(property: JsValue, value: JsValue, runtime: Runtime) = delegate.transfer(property, value, runtime)

    override suspend fun getStatus() = delegate.getStatus()

    override suspend fun setProperty(property: JsValue, value: PropertyDescriptor, runtime: Runtime, priority: Boolean?, autoClose: Boolean?, callSetters: Boolean?) = delegate.setProperty(property, value, runtime, priority, autoClose, callSetters)

    override val isEnabled: Boolean
        get() = delegate.isEnabled
    override val type: String
        get() = delegate.type

    override suspend fun restart(runtime: Runtime) = delegate.restart(runtime)

    override suspend fun resolveAsync(property: JsValue, runtime: Runtime) = delegate.resolveAsync(property, runtime)

    override suspend fun evaluate(property: JsValue, runtime: Runtime) = delegate.evaluate(property, runtime)

    override suspend fun invoke(property: JsValue, runtime: Runtime) = delegate.invoke(property, runtime)

    override suspend fun listItems(property: JsValue) = delegate.listItems(property)

    override suspend fun expandAsync(property: JsValue, runtime: Runtime) = delegate.expandAsync(property, runtime)

    override suspend fun evaluateAsync(property: JsValue, runtime: Runtime) = delegate.evaluateAsync(property, runtime)

    override suspend fun listTools(runtime: Runtime) = delegate.listTools(runtime)

    override suspend fun describe(runtime: Runtime, verbose: Boolean, nested: Boolean) = delegate.describe(runtime, verbose, nested)
}
