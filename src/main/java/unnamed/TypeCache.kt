package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * 两级 ConcurrentHashMap 缓存
 * 第一层: 运行时类 -> 第二层: 类型参数 key 列表 -> compute 的结果（失败结果同样缓存）
 */
internal class TypeCache(private val compute: (KClass<Any>, List<KType>) -> Serializer2?) : TypeResolverCache {

    /** runtime class → type-key list → cached result */
    private val cache = ConcurrentHashMap<Class<*>, CacheSlot>()

    override fun get(key: KClass<Any>, types: List<KType>): Result<Serializer2?> {
        val slot = cache.getOrPut(key.java) { CacheSlot() }
        val typeKeys = types.map { TypeKey(it) }
        return slot.resolvers.getOrPut(typeKeys) {
            // A thrown exception is stored as a failed Result and returned on later lookups
            // instead of being recomputed.
            runCatching { compute(key, types) }
        }
    }
}
