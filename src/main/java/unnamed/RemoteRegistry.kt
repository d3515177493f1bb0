package unnamed

import kotlinx.coroutines.flow.first

/**
 * The screens' view of [AppPreferences]: [primary] is the user-agreement flag, [secondary] the
 * remembered device, and the lock PIN is kept per remembered device id.
 */
object RemoteRegistry {
    val instance: RemoteRegistry get() = this

    val primary get() = AppPreferences.agreedUserAgreement

    fun primary() = primary

    val secondary get() = AppPreferences.rememberDeviceInfo

    fun lastDevice() = secondary

    /** True once a device is remembered; the splash screen sends the user to connect one otherwise. */
    suspend fun hasRememberedDevice(): Boolean = lastDevice().receive().id.isNotEmpty()

    /** Its receive() suspends until a device is remembered and returns it. */
    fun observeRememberDevice() = RememberedDevice

    object RememberedDevice {
        suspend fun receive(): AppSettings = lastDevice().flow().first { it.id.isNotEmpty() }
    }

    /** The lock PIN stored for the remembered device, "" when none is. */
    suspend fun getLockPin(): String = AppPreferences.deviceLockPin.receive(lastDevice().receive().id)

    /** Stores [pin] as the lock PIN of the remembered device. */
    suspend fun saveLockPin(pin: String) {
        AppPreferences.deviceLockPin.send(lastDevice().receive().id, pin)
    }

    /** Forgets the remembered device (switching device, logged out). */
    suspend fun forgetDevice() {
        secondary.clear()
    }

    /** Drops the lock PIN of the remembered device, as a reset device has none. */
    suspend fun clearLockPin() {
        AppPreferences.deviceLockPin.remove(lastDevice().receive().id)
    }

    suspend fun initialize() = clearLockPin()
}
