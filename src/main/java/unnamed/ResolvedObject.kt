/*
 * Evaluates the superclass first, then the instance properties and static members, and then builds
 * the node. Constructor links are added only when a superclass exists.
 */
package unnamed

/**
 * Evaluates a class definition: resolves its properties and static members and, when a
 * superclass is given, links the new class and its prototype to it.
 */
class ResolvedObject(
    val name: String,
    private val properties: Map<String, SuspendChainHandler>,
    private val static: Map<String, StaticProperty>,
    private val parent: ConversionFallback?,
    private val fallback: SuspendChainHandler?
) : SuspendChainHandler(), Fetchable {
    override suspend fun fetch(runtime: Runtime): ConversionFallback {
        val superClass = fallback?.execute(runtime)
        // A superclass that evaluates to anything other than a ScriptObjectAccess makes this throw
        // a script error built by the runtime's error constructor.
        if (superClass != null && superClass !is ScriptObjectAccess) {
            val errorConstructor = ContextHolder.of(runtime).constructorFunction()
            throw errorConstructor.construct(ListFactory.of(NodeFactory.error("$superClass is not a constructor")), runtime) as Throwable
        }
        val resolvedProperties = properties.mapValues { it.value.execute(runtime) }
        // Value entries are used as stored, while Chain entries are evaluated against the runtime.
        val resolvedStatic = static.mapValues { (_, value) ->
            when (value) {
                is StaticProperty.Value -> value.get()
                is StaticProperty.Chain -> value.get().execute(runtime)
            }
        }

        val node = ScriptObjectNode(
            name,
            resolvedStatic,
            parent,
            superClass as ScriptObjectAccess?,
            resolvedProperties
        )

        if (superClass == null) return node

        defineConstructor(node, runtime, superClass)

        val prototype = node.resolveChild(prototypeKey, runtime)
        // If the prototype is not a ScriptRuntime, its constructor link is skipped and the node is
        // returned as it is.
        if (prototype !is ScriptRuntime) return node

        val superPrototype = superClass.resolveChild(prototypeKey, runtime)
        defineConstructor(prototype, runtime, superPrototype)

        return node
    }
}
