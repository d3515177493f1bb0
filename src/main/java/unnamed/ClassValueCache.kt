/*
 * Associates a fresh TypeScope with each Class, created on its first ClassValue lookup.
 */
package unnamed

internal class ClassValueCache : ClassValue<TypeScope>() {
    override fun computeValue(type: Class<*>): TypeScope {
        return TypeScope()
    }
}
