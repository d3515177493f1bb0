package unnamed

/**
 * Writes the user's contacts to the device as its SOS settings: the device clock is set first, then
 * the numbers with a message naming the user (and the home position when known).
 */
object ContactSync {
    suspend fun sync(
        manager: WireManager,
        phones: List<String>,
        userName: String,
        homeLat: Double?,
        homeLon: Double?,
        currentTime: Long
    ): BdmasResult? {
        manager.sendSsj(TimeSyncCommand(currentTime))
        val message = if (homeLat != null && homeLon != null) "$userName $homeLat,$homeLon" else userName
        return manager.sendMas(SosSettings(true, phones, message, true))
    }
}
