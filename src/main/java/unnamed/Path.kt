package unnamed

/**
 * A path whose segments are joined with '/'.
 */
@JvmInline
public value class Path(public val pathString: String) {

    /**
     * Returns this path with [child] appended after a '/'.
     */
    public fun joinOf(child: String): Path = Path("$pathString/$child")

    public companion object {
        /**
         * The empty path.
         */
        public val empty: Path = Path("")
    }
}
