/*
 * Stores a list-like value as null, as a single element, or as an ArrayList, and plus grows that
 * form as elements are added.
 */
package unnamed

internal object InlineList {

    @JvmStatic
    fun box(list: Any? = null): Any? {
        return list
    }

    /**
     * Special overload of `plus` for [InlineList]-always returns updated [InlineList].
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun plus(list: Any?, element: Any?): Any? {
        // For example, plus(null, a) returns a and plus(a, b) returns a new [a, b]. plus on an
        // ArrayList adds to it in place and returns that same list.
        return if (list == null) box(element) else when (list) {
            is kotlin.collections.ArrayList<*> -> {
                // list.add(element) mutates
                (list as kotlin.collections.ArrayList<Any?>).add(element)
                box(list)
            }
            else -> {
                val elements = java.util.ArrayList<Any?>(4)
                elements.add(list)
                elements.add(element)
                box(elements)
            }
        }
    }
}
