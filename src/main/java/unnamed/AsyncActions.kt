package unnamed

object AsyncActions {
    val instance: AsyncActions get() = this


    suspend fun checkEnabled(): Boolean {
        // A null result counts as not enabled.
        return StatusRepository.authenticate() ?: false
    }

    suspend fun loadSettings() = StatusRepository.fetchContactsWithNames()

    suspend fun refreshIfEnabled(): Boolean {
        val enabled = StatusRepository.restoreFactory()
        if (enabled) {
            RemoteRegistry.initialize()
            RemoteRegistry.refresh()
            DeviceStatusRepository.stop()
        }
        return enabled
    }

    // True: the device refuses the empty PIN, so it is set up; false: it has no PIN (reset).
    suspend fun requestCurrentStatus() = StatusRepository.checkPinRetry()

    suspend fun resolveName(name: String) =
        StatusRepository.setDevicePin(name)

    suspend fun fetchById(id: String) =
        StatusRepository.checkPin(
            id,
        )

    suspend fun fetchAuthToken(): CarrierUserInfo? {
        // Without network, or without a non-empty IMEI, no token is requested.
        if (!NetworkUtils.isNetworkAvailable()) return null
        // Throws ClassCastException unless the current state is SimCardInfo.
        val imsi = (DeviceStatusRepository.operatorAccessState.value as SimCardInfo).imsi
        val imei = (StatusRepository.queryCardInfo() as SimCardInfo?)?.imei ?: return null
        if (imei.isEmpty()) return null
        // A failed request yields null.
        return HttpApi.postCarrierUserInfo(imsi, imei).getOrNull()
    }

    suspend fun uploadItems(items: List<*>) =
        StatusRepository.sendSosContacts(items.filterIsInstance<ContactListMessage.Contact>())

    suspend fun requestSync() {
        // A reconnect also reads the version, which a drop clears.
        ResetService.readDeviceInfo()
        DeviceStatusRepository.sync()
    }
}
