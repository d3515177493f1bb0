package unnamed

internal fun Layer.isCompottieContainer(): Boolean {
    return name == "__compottie_container"
}

internal fun Layer.computeTransformMatrix(state: AnimationPlayerState, disableContainer: Boolean = false): FloatArray {
    val matrix = transform.computeMatrix(state)
    var it = parent

    // Combine the parent transforms up the hierarchy, stopping at a container when requested
    while (it != null) {
        // Each ancestor's matrix is folded in, nearest parent first.
        multiplyInto(matrix, it.transform.computeMatrix(state))

        // A container's own transform is still applied before the walk stops.
        if (disableContainer && it is ContainerLayer) {
            break
        }

        it = it.parent
    }

    return matrix
}
