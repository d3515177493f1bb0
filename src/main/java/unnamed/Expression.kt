package unnamed

interface Expression : DensityConverter {
    /**
     * Returns the [Long] value for the given [state].
     *
     * @param state The [AnimationPlayerState] to use as a context.
     * @return The [Long] value.
     */
    fun readLong(state: AnimationPlayerState): Long = readValue(state) as Long

    /**
     * Returns the [Float] value for the given [state].
     *
     * @param state The [AnimationPlayerState] to use as a context.
     * @return The [Float] value.
     */
    fun readFloat(state: AnimationPlayerState): Float = readValue(state) as Float

    /**
     * Returns the raw value of this [Expression] for the given [state].
     *
     * @return The value of this [Expression]
     */
    fun readValue(state: AnimationPlayerState): Any? = resolve(state)

    /**
     * Returns the [Long] value for the given [state].
     */
    fun readLongValue(state: AnimationPlayerState): Long = readValue(state) as Long
}
