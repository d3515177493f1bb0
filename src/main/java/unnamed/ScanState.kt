package unnamed

/** Whether the connect-device screen is searching: found devices are offered only while Searching. */
enum class ScanState {
    Idle,
    Searching,
}
