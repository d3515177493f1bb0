package unnamed

/**
 * An immutable value: equality compares all five fields, and copy() gives a changed instance.
 */
data class InitialZoom(
    /**
     * Minimum zoom scale.
     */
    val minScale: Float,
    /**
     * Medium zoom scale.
     */
    val mediumScale: Float,
    /**
     * Maximum zoom scale.
     */
    val maxScale: Float,
    /**
     * The base transform.
     */
    val baseTransform: CompottieTransform,
    /**
     * The user transform.
     */
    val userTransform: CompottieTransform
) {
    companion object {
        /**
         * Default zoom: minScale, mediumScale and maxScale of 1 and default base and user transforms.
         */
        val DEFAULT = InitialZoom(
            minScale = 1f,
            mediumScale = 1f,
            maxScale = 1f,
            baseTransform = CompottieTransform.DEFAULT,
            userTransform = CompottieTransform.DEFAULT
        )
    }
}
