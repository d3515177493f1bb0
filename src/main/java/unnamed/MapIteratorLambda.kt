/*
 * Lazily yields each iterator element converted by the owner, passing nulls through unconverted.
 */
package unnamed

import kotlin.sequences.SequenceScope

internal suspend fun SequenceScope<JsValue?>.mapIterator(
    iterator: Iterator<Any?>,
    owner: TaskParent
) {

    iterator.forEach {
        yield(it?.let { value -> owner.toJsValue(value) })
    }
}
