/*
 * Four singleton states under BaseState: Idle, Running, Paused, Finished.
 */
package unnamed

sealed class UpdateState : BaseState() {
    object Idle : UpdateState()

    object Running : UpdateState()

    object Paused : UpdateState()

    object Finished : UpdateState()
}
