/*
 * Memoizes serializer lookups per class and per list of type arguments. resolve takes the class's
 * cache entry, uses its slot or has CacheFactory create one, and stores the compute result as a
 * Result, so failures are cached as well as successes.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

internal class ReflectionTypeCache(
    private val compute: KClass<*>.(List<KType>) -> Serializer,
) : TypeFactoryBuilder {
    /**
     * Key - Java class of the requested [KClass].
     */
    private val cache = ClassValueCache()

    override fun resolve(key: KClass<*>, types: List<KType>): Result<Serializer> {
        val cacheEntry = cache[key.java]
        val resolverSlot = cacheEntry.reference.get() ?: cacheEntry.getOrCreate(CacheFactory())
        val key1 = types.map { TypeKey(it) }
        return resolverSlot.results.getOrPut(key1) {
            runCatching { compute(key, types) }
        }
    }

    private class CacheFactory : () -> ResolverSlot {
        override fun invoke(): ResolverSlot = ResolverSlot()
    }
}
