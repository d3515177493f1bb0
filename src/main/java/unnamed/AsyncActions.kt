/*
 * Exposes device operations as suspend functions, most of them passing one call straight to
 * StatusRepository. Two methods chain steps: factoryResetAndForget tears down registration and
 * status tracking after a successful restore, and fetchAuthToken collects the IMSI and IMEI before
 * posting them to HttpApi.
 */
package unnamed

object AsyncActions {
    val instance: AsyncActions get() = this


    suspend fun authenticate(): Boolean {
        // A null answer from the repository counts as not authenticated.
        return StatusRepository.authenticate() ?: false
    }

    suspend fun fetchSosContacts() = StatusRepository.fetchContactsWithNames()

    suspend fun factoryResetAndForget(): Boolean {
        val restored = StatusRepository.restoreFactory()
        // Only a successful restore continues, in this order: initialize the registry, forget the
        // device there, then stop status tracking; on false nothing else runs and false is
        // returned.
        if (restored) {
            RemoteRegistry.initialize()
            RemoteRegistry.forgetDevice()
            DeviceStatusRepository.stop()
        }
        return restored
    }

    // True: the device refuses the empty PIN, so it is set up; false: it has no PIN (reset).
    suspend fun hasLockPin() = StatusRepository.checkPinRetry()

    suspend fun setDevicePin(pin: String) =
        StatusRepository.setDevicePin(pin)

    suspend fun checkPin(pin: String) =
        StatusRepository.checkPin(
            pin,
        )

    suspend fun fetchAuthToken(): CarrierUserInfo? {
        if (!NetworkUtils.isNetworkAvailable()) return null
        val imsi = DeviceStatusRepository.simCardState.value.imsi
        // A missing card info or a null or empty IMEI ends with null before any request; a failed
        // request also yields null through getOrNull.
        val imei = (StatusRepository.queryCardInfo() as SimCardInfo?)?.imei ?: return null
        if (imei.isEmpty()) return null
        return HttpApi.postCarrierUserInfo(imsi, imei).getOrNull()
    }

    suspend fun sendSosContacts(items: List<*>) =
        StatusRepository.sendSosContacts(items.filterIsInstance<ContactListMessage.Contact>())

    suspend fun requestSync() {
        // A reconnect also reads the version, which a drop clears.
        ResetService.readDeviceInfo()
        DeviceStatusRepository.sync()
    }
}
