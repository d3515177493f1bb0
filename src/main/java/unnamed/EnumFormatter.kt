/*
 * Renders a Channel as name<first, second>, using its two accessor values.
 */
package unnamed

fun Channel.describe(): String {
    return "$name<${first()}, ${second()}>"
}
