/*
 * Stores device activations and SMS records in local database tables and publishes them over MQTT
 * whenever a signal reaches the conflated channel. Signals come from the three report methods when
 * MQTT is connected, and from each Connected state passing through FilteredFlow into
 * SignalEmitter. Only one IO coroutine drains the channel, so uploads never overlap. Entries are
 * deleted only after a successful publish. The init block runs on first access to the object, so
 * calling initialize() early starts both watchers.
 */
package unnamed

import com.renvorix.app.status.LocationStatusManager
import com.renvorix.datelib.nowTimestamp
import com.dradebex.cim.storage.getDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
object DataRecordRepository {

    /**
     * The SupervisorJob keeps a failure in one launched watcher from cancelling the other.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Lazy, so the database is opened on first use rather than when the object initialises.
     */
    private val deviceDao by lazy { createDeviceDao() }
    private val recordDao by lazy { createRecordDao() }
    /**
     * CONFLATED keeps at most one pending signal and trySend never suspends. Three reports during
     * one upload therefore cause just one more pass.
     */
    internal val signalChannel = Channel<Unit>(Channel.CONFLATED)

    private fun createDeviceDao() =
        getDatabase().deviceActiveDao()

    private fun createRecordDao() =
        getDatabase().bdSmsRecordDao()

    init {
        // A reconnect uploads anything queued while offline.
        scope.launch { MqttManager.connectionStateFlow.filterConnected().collect(SignalEmitter()) }
        // Every signal triggers an upload of the stored records
        scope.launch(context = Dispatchers.IO) { signalChannel.consumeEach { uploadPendingRecords() } }
    }

    private fun Flow<MqttManager.ConnectionState>.filterConnected(): Flow<MqttManager.ConnectionState> =
        FilteredFlow(this)

    /**
     * Offline activations wait in the table until the next Connected state sends a signal.
     */
    suspend fun reportDeviceActivation() {
        val sn = DeviceStatusRepository.Instance.versionInfo.value.sn
        deviceDao.insert(DeviceActiveEntity(deviceId = sn, timestamp = nowTimestamp()))
        if (MqttManager.isConnected()) {
            signalChannel.trySend(Unit)
        }
    }

    suspend fun reportRecord(success: Boolean, sendTime: Long, status: BeamTrackingStatus) {
        val sn = DeviceStatusRepository.Instance.versionInfo.value.sn
        val phoneNumber = DeviceStatusRepository.Instance.simCardState.value.number
        // The sendStatus is inverted: success stores 0 and failure stores 1. If there is no
        // location status, latitude and longitude fall back to 0.0.
        recordDao.produce(SmsRecordEntity(
            msgId = Uuid.random().toHexString(),
            deviceId = sn,
            sender = phoneNumber,
            type = 4,
            sendStatus = if (!success) 1 else 0,
            latitude = LocationStatusManager.statusFlow.value?.latitude ?: 0.0,
            longitude = LocationStatusManager.statusFlow.value?.longitude ?: 0.0,
            signal = status.encode(),
            sendTime = sendTime
        ))
        if (MqttManager.isConnected()) {
            signalChannel.trySend(Unit)
        }
    }

    suspend fun insertSmsRecord(receiver: String, flag: Boolean, content: String, sendStatus: Int, latitude: Double, longitude: Double, sendTime: Long, status: BeamTrackingStatus) {
        val sn = DeviceStatusRepository.Instance.versionInfo.value.sn
        val phoneNumber = DeviceStatusRepository.Instance.simCardState.value.number
        recordDao.produce(
            SmsRecordEntity(
                msgId = Uuid.random().toHexString(),
                deviceId = sn,
                sender = phoneNumber,
                receiver = receiver,
                type = if (flag) {
                    3
                } else {
                    0
                },
                content = content,
                sendStatus = sendStatus,
                latitude = latitude,
                longitude = longitude,
                signal = status.encode(),
                sendTime = sendTime
            )
        )
        if (MqttManager.isConnected()) {
            signalChannel.trySend(Unit)
        }
    }

    /**
     * Each table is read once as a snapshot through first(). Device entries go out before records.
     * A lost connection makes return exit the whole function, so the remaining devices and all
     * records wait for a later signal.
     */
    private suspend fun uploadPendingRecords() {
        deviceDao.getAll().first().forEach { device ->
            if (!MqttManager.isConnected()) {
                return
            }
            val success = MqttManager.publish(
                AppLogInfo(
                    type = "DEVICE_ACTIVATION",
                    deviceId = device.deviceId,
                    timestamp = nowTimestamp(),
                    AppLogInfo.DeviceActivationInfo(device.timestamp)
                )
            )
            // Only published entries are removed; failed ones are retried on a later signal.
            if (success) {
                deviceDao.delete(device)
            }
        }
        // Records added during this pass are not in the snapshot. Their own report signal, kept by
        // the conflated channel, brings another pass.
        recordDao.flow.first().forEach { record ->
            if (!MqttManager.isConnected()) {
                return
            }
            val success = MqttManager.publish(
                AppLogInfo(
                    type = "BD_SMS_RECORD",
                    deviceId = record.deviceId,
                    timestamp = nowTimestamp(),
                    AppLogInfo.BDSmsRecordInfo(
                        msgId = record.msgId,
                        sender = record.sender,
                        receiver = record.receiver,
                        type = record.type,
                        content = record.content,
                        sendStatus = record.sendStatus,
                        longitude = record.longitude,
                        latitude = record.latitude,
                        signal = record.signal,
                        sendTime = record.sendTime
                    )
                )
            )
            if (success) {
                recordDao.consume(record)
            }
        }
    }

    /**
     * Returns the object itself.
     */
    val instance: DataRecordRepository get() = this

    /** Touching the object starts its watchers (init). */
    fun initialize() = logStartup()

    fun logStartup() {
        Logger.getInstance().log { "数据记录仓库启动" }
    }

}
