/*
 * Holds a value with enter and optional exit functions; defaultExit always comes from
 * ComposeDefaults.defaultExit().
 */
package unnamed

public class ComposeEntry<T>(
    override val value: T,
    override val enter: Function3<*, *, *, *>,
    override val exit: Function3<*, *, *, *>? = null,
) : EntryProvider<T> {
    override val defaultExit: Function3<*, *, *, *> = ComposeDefaults.defaultExit()
}
