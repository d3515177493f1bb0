package unnamed

/** What the connect-device screen shows: preparing, searching, connecting or the failure view. */
enum class ConnectState {
    Preparing,
    Searching,
    Connecting,
    Failed,
}
