/*
 * Wraps any r84 element in a single-item v64; other elements pass unchanged.
 */
package unnamed

/**
 * 包装单一对象转Array的序列化器
 */
class ListWrappingTransform : c94<e74>(
    yr0.f()
) {
    override fun b(element: e74): e74 {
        return if (element is r84) {
            v64(listOf(element))
        } else {
            element
        }
    }
}
