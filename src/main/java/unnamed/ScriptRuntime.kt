/*
 * Declares the object operations a script runtime exposes: property get, set, and setProperty with
 * optional writable, enumerable and configurable flags, plus deletion, prototype replacement and
 * enumeration. The defaults describe an empty, extensible object whose deletions succeed and whose
 * close does nothing.
 */
package unnamed

interface ScriptRuntime : ScriptBuiltin {
    fun close() = Unit

    suspend fun get(property: ScriptBuiltin, runtime: Runtime): Any?

    suspend fun setProperty(
        property: ScriptBuiltin,
        value: PropertyValue,
        runtime: Runtime,
        writable: Boolean? = null,
        enumerable: Boolean? = null,
        configurable: Boolean? = null
    )

    suspend fun keys(runtime: Runtime): List<Any?> = emptyList()

    suspend fun ownProperties(): Map<Any?, Any?> = emptyMap()

    suspend fun values(runtime: Runtime): List<Any?> = emptyList()

    fun isExtensible(): Boolean = true

    suspend fun setProto(proto: ScriptBuiltin)

    suspend fun delete(property: ScriptBuiltin, runtime: Runtime): Boolean = true

    suspend fun set(property: ScriptBuiltin, value: ScriptBuiltin, runtime: Runtime)
}
