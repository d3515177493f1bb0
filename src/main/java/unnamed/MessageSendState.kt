package unnamed

/**
 * Steps of sending a message to, or pulling one from, the satellite: wait for a usable beam
 * signal, send (or pull), sent, then success or failure.
 */
enum class MessageSendState {
    WAIT_SIGNAL,
    SENDING,
    PULL,
    SENT,
    SUCCESS,
    FAIL,
}
