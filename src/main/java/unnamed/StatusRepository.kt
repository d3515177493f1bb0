/*
 * Holds the latest device status values and wraps BleConnector commands in suspend functions, most
 * of which reduce the reply to a success Boolean. On first access, init runs AppInitializer and
 * then launches two background collectors. One sends received protocol data into the state holders
 * through StatusFlowCollector. The other passes the connected flag to ToggleCollector, which
 * resets these states when no device is connected.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException

object StatusRepository {
    // 上游列表非空时为 true
    val statusFlow: Flow<Boolean> = (object : Flow<Boolean> {
        // Because distinctUntilChanged is applied afterwards, repeated lists of the same emptiness
        // emit only once, so ToggleCollector sees only transitions.
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            BleConnector.instance.connectedDevicesFlow().collect(EmptyCheckCollector(collector))
        }
    }).distinctUntilChanged()
    
    private val scope = ScopeFactory.create(DispatcherProvider.background().plus(JobFactory.newJob()))
    private val repository = BleConnector.instance

    /**
     * Each collection filters scanResults, so only devices whose names match the default profile
     * appear.
     */
    fun observeScannedDevices() = MappedStatusFlow(repository.scanResults)
    
    // 持久状态 - 保存最新状态
    val beamTrackingState = StateFactory.create(BeamTrackingStatus())
    val batteryState = StateFactory.create(BatteryStatus())
    val positionState = StateFactory.create(GgaPosition())
    val versionState = StateFactory.create(VersionInfo())
    val simCardState = StateFactory.create(SimCardInfo())

    init {
        AppInitializer.initialize()

        scope.launch {
            Clients.receivedProtocolView.collect(StatusFlowCollector)
        }

        scope.launch {
            statusFlow.collect(ToggleCollector)
        }
    }

    /**
     * Writes fresh default instances, so observers see default values until new protocol data
     * arrives.
     */
    fun resetStates() {
        // 重置所有状态为初始状态
        beamTrackingState.value = BeamTrackingStatus()
        batteryState.value = BatteryStatus()
        positionState.value = GgaPosition()
        versionState.value = VersionInfo()
        simCardState.value = SimCardInfo()
    }

    suspend fun connectDevice(device: DeviceInfo2) = repository.connect(
        Connector(
            device,
            DeviceProfile.DEFAULT.connectionSettings()
        )
    )

    /**
     * A null reply and a reply with success false both give false.
     */
    suspend fun setContact(name: String, number: String) = 
        repository.sendContact(ContactCommand(name, number))?.success == true
    
    /**
     * all stops at the first contact that fails, so later contacts and the SOS settings are not
     * sent. An empty list goes straight to sending SOS settings with no numbers.
     */
    suspend fun sendSosContacts(contacts: List<ContactListMessage.Contact>) = 
        contacts.all { setContact(it.name, it.number) } &&
        repository.sendMas(SosSettings(true, contacts.map { it.number }, "SOS求救", true))?.success == true
    
    /**
     * Results of the individual contact writes are ignored, and every contact is attempted before
     * ContactSync runs.
     */
    suspend fun syncContacts(contacts: List<ContactListMessage.Contact>, userName: String, homeLat: Double?, homeLon: Double?, currentTime: Long): Any? {
        contacts.forEach { setContact(it.name, it.number) }
        return ContactSync.sync(repository, contacts.map { it.number }, userName, homeLat, homeLon, currentTime)
    }
    
    suspend fun queryVersion(maxRetries: Int = 3, timeoutMs: Long = 1000L, delayMs: Long = 500L): Any? {
        val command = VersionQueryCommand()
        return RetryHelper.retry(maxRetries, delayMs) {
            repository.queryVersion(command, timeoutMs)
        }
    }
    
    /**
     * Sends a CHECK with an empty pin and inverts the result. A reply with success false yields
     * true, success true yields false, and no reply yields null.
     */
    suspend fun checkPinRetry(maxRetries: Int = 3, timeoutMs: Long = 1000L, delayMs: Long = 500L): Boolean? {
        val command = DevicePinCommand(PinAction.CHECK, "")
        return RetryHelper.retry(maxRetries, delayMs) {
            repository.sendPinWithTimeout(command, timeoutMs)
        }?.success?.not()
    }
    
    suspend fun authenticate() = awaitWithTimeout(repository, WaitMode.AUTH)
    
    /**
     * Alerts stay paused for the whole transfer and resume in finally. Cancellation is rethrown so
     * it still propagates, while any other failure returns false. A null onProgress becomes a
     * no-op.
     */
    suspend fun writeChunks(data: ByteArray, chunkSize: Int, isPatch: Boolean, onProgress: ProgressBlock?): Boolean {
        return try {
            AlertScheduler.instance.setPaused(true)
            ChunkRetryRunner.writeChunksWithProgress(repository, data, chunkSize, isPatch, onProgress ?: {})
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            false
        } finally {
            AlertScheduler.instance.setPaused(false)
        }
    }

    suspend fun fetchContacts() = repository.requestContactList(ReadContactsCommand())?.contacts ?: emptyList()
    
    /**
     * Phones come from SosSettings(false), and names are looked up by number in the contact list.
     * For example, contacts [A:111] with phones [111, 222] give A for 111 and an empty name for
     * 222.
     */
    suspend fun fetchContactsWithNames(): List<ContactListMessage.Contact> {
        val contacts = fetchContacts()
        return repository.sendMas(SosSettings(false))?.takeIf { it.success }?.let {
            it.phones.map { phone -> 
                ContactListMessage.Contact(contacts.firstOrNull { it.number == phone }?.name ?: "", phone) 
            }
        } ?: emptyList()
    }
    
    suspend fun restoreFactory() = repository.restoreFactory(RestoreFactoryCommand())?.success == true
    
    suspend fun queryCardInfo(maxRetries: Int = 5, timeoutMs: Long = 1000L, delayMs: Long = 1000L): Any? {
        val command = CardInfoQuery()
        return RetryHelper.retry(maxRetries, delayMs) {
            // A reply counts only when both number and imsi are non-empty; otherwise this attempt
            // yields null.
            repository.queryCardInfo(command, timeoutMs)?.takeIf { it.number.isNotEmpty() && it.imsi.isNotEmpty() }
        }
    }
    
    suspend fun queryRecords(timeoutMs: Long): Any? {
        return RecordQuery.queryWithTimeout(repository, timeoutMs)
    }
    
    suspend fun checkPin(pin: String) = repository.sendPin(DevicePinCommand(PinAction.CHECK, pin))?.success == true
    
    suspend fun setDevicePin(pin: String) = repository.sendPin(DevicePinCommand(PinAction.SET, pin))?.success == true

    fun refreshRepository() {
        repository.refresh()
    }
    
    suspend fun syncTime() = repository.sendSsj(TimeSyncCommand(TimeUtils.now()))?.success == true
    
    suspend fun queryMeal() = repository.requestGuk(MealQueryCommand())?.value
    
    /**
     * Only RefreshType.ALL maps to the OPEN_ALL or CLOSE_ALL modes; every other type uses OPEN or
     * CLOSE. The reply is not checked.
     */
    suspend fun sendRefresh(type: RefreshType, enable: Boolean, meal: Int = 0) {
        val mode = when (type) {
            RefreshType.ALL -> if (enable) OpenCloseMode.OPEN_ALL else OpenCloseMode.CLOSE_ALL
            else -> if (enable) OpenCloseMode.OPEN else OpenCloseMode.CLOSE
        }
        repository.dispatchFirst(CcrmoCommand(type.code(), mode, meal))
    }
}
