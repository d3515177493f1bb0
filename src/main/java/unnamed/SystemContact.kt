/*
 * Immutable name and phone pair with data-class equality and copy.
 */
package unnamed

data class SystemContact(
    val name: String,
    val phone: String
)
