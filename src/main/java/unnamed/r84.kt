package unnamed

@i37(with = u84::class)
sealed class r84 : e74() {
    /**
     * Text form of this value; [toString] returns it.
     */
    abstract fun a(): String

    /**
     * Subclasses set their text only in a().
     */
    override fun toString(): String = a()

    public companion object {
        public fun serializer(): t94<r84> = u84
    }
}
