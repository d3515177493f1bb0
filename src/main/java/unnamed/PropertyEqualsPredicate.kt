/*
 * Matches an object when the value its getter extracts equals expectedValue by ==, so a null
 * result matches a null expectedValue.
 */
package unnamed

class PropertyEqualsPredicate(
    private val expectedValue: Any?,
    private val getter: (Any?) -> Any?
) : ObjectPredicate {
    override fun test(o: Any?): Boolean {
        return getter(o) == expectedValue
    }
}
