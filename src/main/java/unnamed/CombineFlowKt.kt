// combineInternal 为 kotlinx.coroutines 的内部函数
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * 合并流
 * */
fun combineFlowPair(
    first: Flow<Any>,
    second: Flow<Any>,
    transform: suspend (Any?, Any?) -> Any?
): Flow<Any?> {
    // Nothing is emitted until both flows have produced a value. After that, each new value from
    // either flow emits transform applied to the latest pair.
    return object : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // Array slots follow argument order: array[0] is the latest value from first and
            // array[1] from second. The block reads them at once and keeps no reference to the
            // array, so nullFunction serves as the array factory.
            collector.combineInternal(arrayOf(first, second), nullFunction()) { array ->
                emit(transform(array[0], array[1]))
            }
        }
    }
}

/**
 * Pairs the flows like combineFlowPair, but uses the public combine operator and has a non-null
 * result type R.
 */
fun <R : Any> combineFlow2(
    first: Flow<Any>,
    second: Flow<Any>,
    transform: suspend (Any?, Any?) -> R
): Flow<R> {
    return first.combine(second, transform)
}

fun <R : Any> combineFlow4(
    first: Flow<Any>,
    second: Flow<Any>,
    third: Flow<Any>,
    transform: suspend (Any?, Any?, Any?) -> R
): Flow<R> {
    return object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            // The three flows map to indices 0, 1 and 2 in argument order.
            collector.combineInternal(arrayOf(first, second, third), nullFunction()) { array ->
                emit(transform(array[0], array[1], array[2]))
            }
        }
    }
}

fun <R : Any> combineFlow5(
    first: Flow<Any>,
    second: Flow<Any>,
    third: Flow<Any>,
    fourth: Flow<Any>,
    last: Flow<Any>,
    transform: suspend (Any?, Any?, Any?, Any?, Any?) -> R
): Flow<R> {
    return object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            // Indices 0 to 4 follow argument order, so last is array[4].
            collector.combineInternal(arrayOf(first, second, third, fourth, last), nullFunction()) { array ->
                emit(transform(array[0], array[1], array[2], array[3], array[4]))
            }
        }
    }
}

// 数组工厂，始终返回 null
private fun nullFunction(): () -> Nothing? = { null }
