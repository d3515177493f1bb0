package unnamed

/**
 * The device checks the connect flow makes before leaving the connect screen: read the device's
 * version, ask whether it was initialised (a lock PIN is set), and initialise it (factory reset).
 */
object ResetService {
    /** The device's version reply, null when it did not answer. */
    suspend fun readDeviceInfo() = StatusRepository.queryVersion()

    /** True when a lock PIN is set (an empty PIN is refused), null when the device did not answer. */
    suspend fun hasLockPin() = StatusRepository.checkPinRetry()

    /** Restores the device to its factory state, ready for a new lock PIN. */
    suspend fun restoreFactory() = StatusRepository.restoreFactory()
}
