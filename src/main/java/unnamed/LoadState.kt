/*
 * Three load phases, of which only Loading carries a progress value.
 */
package unnamed

sealed class LoadState {
    data object Initializing : LoadState()
    data class Loading(val progress: Float) : LoadState()
    data object Finished : LoadState()
}
