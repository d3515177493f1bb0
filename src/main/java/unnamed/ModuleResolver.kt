/*
 * A scope that hands arithmetic, errors, value wrapping and its coroutine context to the parent
 * scope, and keeps its own bindings on top of a copy of the parent's variables. That copy also
 * holds a constant `module` object whose `exports` is this scope's `exports` value. Lookups check
 * this scope's own bindings first and then the copy. Assignments go through `super.assign` along
 * with whatever binding already exists for the key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ModuleResolver(override val parent: CoroutineScopeBase) : CoroutineScopeBase(), fy1 {
    override val coroutineContext: CoroutineContext get() = parent.coroutineContext
    /**
     * This must stay above `properties`, because `createProperties` reads `exports` while the
     * object is still being built.
     */
    var exports: ScriptRuntime = AbstractNode()
        private set
    var enabled = false
    /**
     * Taken once, at construction, so variables the parent gains later are not visible through
     * this map.
     */
    private var properties = createProperties()

    // The parent's variables plus a constant `module` object whose `exports` is [exports]
    fun createProperties() = parent.variables().toMutableMap().also {
        it[jsString("module")] = Context.Const to ObjectBuilder("Object").apply {
            put(jsString("exports"), exports)
        }.build()
    }

    override suspend fun typeError(key: JsValue): Nothing = parent.typeError(key)

    override fun defaultValue(): JsValue = parent.defaultValue()

    override fun wrap(value: Any): JsValue = parent.wrap(value)

    override suspend fun div(key: JsValue, value: JsValue): Any? = parent.div(key, value)

    /**
     * Own bindings hide same-named entries in the copy, and a key found in neither gives null.
     * Each entry in the copy is a pair of mutability and value.
     */
    override suspend fun get(key: JsValue): Any? {
        return if (super.contains(key)) {
            super.get(key)
        } else properties[key]?.second
    }

    override suspend fun contains(key: JsValue): Boolean {
        return super.contains(key) || properties.containsKey(key)
    }

    override suspend fun not(key: JsValue): Any? = parent.not(key)

    override suspend fun dec(key: JsValue): Any? = parent.dec(key)

    override suspend fun inc(key: JsValue): Any? = parent.inc(key)

    override suspend fun toNumber(key: JsValue): Any? = parent.toNumber(key)

    override suspend fun sum(key: JsValue, value: JsValue): Any? = parent.sum(key, value)

    override suspend fun unwrap(value: Any?): Any? = parent.unwrap(value)

    override suspend fun referenceError(key: JsValue): Nothing = parent.referenceError(key)

    override suspend fun neg(key: JsValue): Any? = parent.neg(key)

    override suspend fun sub(key: JsValue, value: JsValue): Any? = parent.sub(key, value)

    override suspend fun pos(key: JsValue): Any? = parent.pos(key)

    override suspend fun mul(key: JsValue, value: JsValue): Any? = parent.mul(key, value)

    override fun createObject(properties: Map<*, *>): ScriptRuntime = parent.createObject(properties)

    override suspend fun pow(key: JsValue, value: JsValue): Any? = parent.pow(key, value)

    override suspend fun set(key: JsValue, value: JsValue, mutable: Context) {
        // The existing binding comes from this scope's own variables first, then from the copy,
        // and is null when neither has the key.
        super.assign(key, value, mutable, if (variables().containsKey(key)) variables()[key] else properties[key])
    }

    override suspend fun mod(key: JsValue, value: JsValue): Any? = parent.mod(key, value)
}
