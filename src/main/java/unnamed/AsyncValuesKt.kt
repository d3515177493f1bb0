/*
 * Wraps a suspend producer in a Subject that caches the first result it returns, and turns
 * Subject, PropertyAccessor2 or JsValue receivers into a JsValue by evaluating them and resolving
 * the result again until a JsValue is reached.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

fun createCachedProvider(
    producer: suspend (Runtime) -> JsValue?
): Subject {
    return object : Subject {

        private val mutex = Mutex()
        /**
         * NoOpHolder marks "not produced yet", so a null result is cached too and is not
         * recomputed.
         */
        private var cache: Any? = NoOpHolder

        override suspend fun resolve(runtime: Runtime): JsValue? {
            // The lock is held across the producer call, so concurrent callers wait for the first
            // result; later calls ignore their own runtime argument.
            mutex.withLock {
                if (cache != NoOpHolder) {
                    return cache as JsValue?
                }
                cache = producer(runtime)
                return cache as JsValue?
            }
        }
    }
}

/**
 * 异步解析为 JsValue
 * Subject 与 PropertyAccessor2 会先求值，再对结果递归解析
 */
suspend fun Any.resolveJsObject(runtime: Runtime): JsValue? {
    return when (this) {
        is Subject -> {
            resolve(runtime)?.resolveJsObject(runtime)
        }

        is PropertyAccessor2 -> {
            getProperty(runtime)?.resolveJsObject(runtime)
        }

        is JsValue -> this
        else -> error("$this is not a JS object")
    }
}
