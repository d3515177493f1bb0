/*
 * Joins a parent path and a name with "/", leaving out a null parent: join(null, "a") gives "a",
 * and join("p", "a") gives "p/a".
 */
package unnamed

fun join(parent: String?, name: String): String {
    return listOfNotNull(parent, name).joinToString(separator = "/")
}
