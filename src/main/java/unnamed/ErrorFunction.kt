/*
 * Defines a callable error type whose default prototype holds an empty message; calling it passes
 * the first argument, or an "Uncaught" text, to make.
 */
package unnamed

open class ErrorFunction(name: String = "Error", prototype: ScriptRuntime = ObjectBuilder("Object").also {
    it.b(NodeFactory.b("message"), NodeFactory.b(""))
}.e(), val make: (Any?) -> Any) : ConversionFallback(name, listOf(AttributeKeys.b("msg", false, ConstantProvider(NodeFactory.b("Uncaught $name")))), CoroutineBuilder({ callCtx: Runtime -> make(callCtx.v(NodeFactory.b("msg"))) }), false, false, null, prototype, null) {
    override suspend fun call(args: List<Any>, callCtx: Runtime): Any {
        // With no arguments and the default name, make receives "Uncaught Error".
        return make.invoke(if (args.size > 0) args[0] else "Uncaught $name")
    }
}
