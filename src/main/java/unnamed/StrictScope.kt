/*
 * A scope layered over a parent ExecutionContext. Almost every lookup, definition and assignment
 * passes straight to the parent. Its own logic covers deleting local bindings, choosing where bind
 * stores a value, and checking resolvability locally before asking the parent. Strictness is
 * inherited, since the scope counts as strict when its own flag or any ancestor is. Its coroutine
 * context is the parent's.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class StrictScope(
    override val parent: ExecutionContext,
    private val global: Boolean,
    private val strict: Boolean,
    private val name: JsValue?,
    private val readOnly: Boolean,
) : CoroutineScopeBase(), CoroutineScope {
    override suspend fun delete(name: JsValue, force: Boolean): Boolean {
        // A name with no local binding is handled entirely by the parent.
        val binding = bindings()[name]
        if (binding == null) {
            return parent.delete(name, force)
        } else {
            // A local binding is removed when force is set or its first component is null.
            // Otherwise strict mode throws and non-strict mode returns false.
            if (force || binding.first == null) {
                bindings().remove(name)
                return true
            } else {
                if (isStrict()) {
                    throw SyntaxError("Delete of an unqualified identifier in strict mode.")
                }
                return false
            }
        }
    }

    override suspend fun has(name: JsValue): Any? {
        return parent.has(name)
    }

    override suspend fun lookup(name: JsValue, receiver: JsValue): Any? {
        return parent.lookup(name, receiver)
    }

    override suspend fun define(name: JsValue, value: JsValue): Any? {
        return parent.define(name, value)
    }

    override fun isReadOnly(): Boolean {
        return readOnly
    }

    override fun withProperties(properties: Map<*, *>): JsObject {
        return parent.withProperties(properties)
    }

    override suspend fun resolve(name: JsValue): Any? {
        return parent.resolve(name)
    }

    override suspend fun contains(name: JsValue): Any? {
        return parent.contains(name)
    }

    override suspend fun assign(name: JsValue, value: JsValue): Any? {
        return parent.assign(name, value)
    }

    override suspend fun bind(name: JsValue, value: JsValue, context: Context2?) {
        // Global bindings stay here only when this scope is global; otherwise they go to the
        // global context found from this scope.
        if (context == Context2.Global) {
            if (global) {
                super.bind(name, value, context)
            } else {
                globalContext(this).bind(name, value, context)
            }
        } else if (context != null || bindings().containsKey(name)) {
            super.bind(name, value, context)
        } else {
            // In strict mode an assignment to an undeclared name is an error
            if (isStrict() && !isResolvable(name)) {
                throw JsReferenceError("Unresolved reference $name")
            }
            // Names with no local binding and no context are passed up to the parent to store.
            parent.bind(name, value, context)
        }
    }

    override suspend fun getBindingKind(name: JsValue): Any? {
        return parent.getBindingKind(name)
    }

    override suspend fun getOwnValue(name: JsValue): Any? {
        return parent.getOwnValue(name)
    }

    fun isGlobal(): Boolean {
        return global
    }

    override val coroutineContext: CoroutineContext
        get() = parent.coroutineContext

    override suspend fun convert(value: Any?): Any? {
        return parent.convert(value)
    }

    override suspend fun throwUnresolved(name: JsValue): Nothing {
        return parent.throwUnresolved(name)
    }

    override suspend fun update(name: JsValue, value: JsValue): Any? {
        return parent.update(name, value)
    }

    override fun getFunctionParam(): JsValue? {
        // Pairs this scope's name, which may be null, with the effective strictness.
        return FunctionParam.create(name, isStrict())
    }

    override fun isStrict(): Boolean {
        // One strict ancestor is enough to make every scope below it strict.
        return strict || parent.isStrict()
    }

    override suspend fun getDeclaration(name: JsValue): Nothing {
        return parent.getDeclaration(name)
    }

    override suspend fun deleteResolved(name: JsValue): Any? {
        // Deletes through the base class when the base finds the name; otherwise the parent chain
        // handles it.
        return if (super.isResolvable(name)) {
            super.deleteResolved(name)
        } else {
            parent.deleteResolved(name)
        }
    }

    override suspend fun initialize(name: JsValue, value: JsValue): Any? {
        return parent.initialize(name, value)
    }

    override fun toJsValue(value: Any): JsValue {
        return parent.toJsValue(value)
    }

    override suspend fun setOwn(name: JsValue, value: JsValue): Any? {
        return parent.setOwn(name, value)
    }

    override suspend fun isResolvable(name: JsValue): Boolean {
        // True when the base class or any scope in the parent chain can resolve the name.
        return if (super.isResolvable(name)) {
            true
        } else {
            parent.isResolvable(name)
        }
    }

    override suspend fun hasOwn(name: JsValue): Any? {
        return parent.hasOwn(name)
    }
}
