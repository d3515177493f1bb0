/*
 * A closed set of nine data-free singleton states built on BaseState, so a when over them can be
 * exhaustive.
 */
package unnamed

sealed class SealedState : BaseState() {
    object Empty : SealedState()
    object Loading : SealedState()
    object Success : SealedState()
    object Failure : SealedState()
    object Cancelled : SealedState()

    object Paused : SealedState()
    object Running : SealedState()
    object Stopped : SealedState()
    object Completed : SealedState()
}
