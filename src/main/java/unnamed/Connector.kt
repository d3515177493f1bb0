/*
 * Wraps one BLE device as a DeviceSession. start opens a GATT session and picks a service that has
 * both a notifiable and a writable characteristic, unless the given NotifySettingInfo is already
 * complete. It then requests an MTU and passes each incoming notification to enqueue, while a
 * second coroutine removes this connector from BleConnector once the link reports disconnected.
 * handleBytes writes outgoing data to the chosen characteristic in MTU-sized pieces, and stop
 * tears everything down. handleBytes returns false until start has stored both the session and the
 * write characteristic.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class Connector(private val device: BleDevice, private val notify: NotifySettingInfo) :
    DeviceSession(BleConnector.instance.hubName(), device.address) {
    private var gattSession: GattSession? = null
    private var job: Job? = null
    private var writeCharacteristic: BleGattCharacteristic? = null
    /**
     * SupervisorJob lets the notification collector and the connection-state watcher fail
     * independently instead of one failure cancelling the other.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // mtu 设置
    private var mtu = GattSession.DEFAULT_PAYLOAD

    companion object {
        private fun noFeatureValueMessage(connector: Connector): String {
            return "设备 ${connector.device.name} ${connector.device.address} 无可用的特征值"
        }

        private fun selectedFeatureValueMessage(connector: Connector): String {
            return "设备 ${connector.device.name} ${connector.device.address} 选择特征值，${connector.notify}"
        }

        private fun featureValueNotFoundMessage(connector: Connector): String {
            return "设备 ${connector.device.name} ${connector.device.address} 未找到选择的特征值"
        }

        private fun connectErrorText(e: Throwable): String {
            return "$e"
        }

        private fun writeErrorText(e: Throwable): String {
            return "$e"
        }

        private fun serviceUuidMessage(uuid: String): String {
            return "服务uuid：$uuid"
        }

        private fun characteristicMessage(characteristic: BleGattCharacteristic): String {
            return "特征uuid：${characteristic.uuid}, 属性：${characteristic.properties}"
        }
    }

    private fun canNotify(characteristic: BleGattCharacteristic): Boolean =
        characteristic.properties.contains(CharacteristicProperty.NOTIFY)

    private fun canWrite(characteristic: BleGattCharacteristic): Boolean =
        characteristic.properties.contains(CharacteristicProperty.WRITE) ||
            characteristic.properties.contains(CharacteristicProperty.WRITE_NO_RESPONSE)

    /**
     * Returns null for an empty service list or when no service yielded a complete notify/write
     * pair.
     */
    private fun buildNotifySettings(services: List<BleService>): NotifySettingInfo? {
        if (services.isEmpty()) {
            return null
        }

        val notify = NotifySettingInfo()
        services.forEach {
            val serverUUID = it.uuid
            Logger.get().info { serviceUuidMessage(serverUUID) }
            it.characteristics.forEach { characteristic ->
                Logger.get().info { characteristicMessage(characteristic) }
            }

            // only services offering both a notify and a write characteristic are used
            val notifyCharacteristic = it.characteristics.firstOrNull(::canNotify) ?: return@forEach
            val writeCharacteristic = it.characteristics.firstOrNull(::canWrite) ?: return@forEach
            // Later qualifying services overwrite earlier ones, and within a service the last
            // notifiable and last writable characteristic win. A characteristic that can both
            // notify and write only fills the notify fields, because the notify branch is checked
            // first.
            it.characteristics.forEach { characteristic ->
                val characteristicUUID = characteristic.uuid
                when {
                    canNotify(characteristic) -> {
                        notify.serverNotifyUuid = serverUUID
                        notify.characteristicNotifyUuid = characteristicUUID
                    }

                    canWrite(characteristic) -> {
                        notify.serverWriteUuid = serverUUID
                        notify.characteristicWriteUuid = characteristicUUID
                    }
                }
            }
        }

        return if (notify.isComplete) notify else null
    }

    fun device(): BleDevice = device

    /** Opens the link and starts the session (see [start]). */
    suspend fun connect(): Boolean = start()

    override suspend fun start(): Boolean {
        super.start()

        var opened: GattSession? = null
        return try {
            val session = BleConnector.instance.connectState.connect(device)
            opened = session
            val services = session.discoverServices()
            // A complete caller-supplied NotifySettingInfo is used as is; otherwise the scan
            // result is copied into that shared object, so a later start skips the scan.
            if (!notify.isComplete) {
                val settings = buildNotifySettings(services)
                if (settings == null) {
                    Logger.get().error { noFeatureValueMessage(this@Connector) }
                    session.close()
                    return false
                }
                notify.copyFrom(settings)
            }

            Logger.get().info { selectedFeatureValueMessage(this@Connector) }

            // UUIDs are compared ignoring case; the result is null if either the service or the
            // characteristic is absent.
            val notifyCharacteristic = services
                .firstOrNull { it.uuid.contentEquals(notify.serverNotifyUuid, ignoreCase = true) }
                ?.characteristics
                ?.firstOrNull { it.uuid.contentEquals(notify.characteristicNotifyUuid, ignoreCase = true) }
            val writeCharacteristic = services
                .firstOrNull { it.uuid.contentEquals(notify.serverWriteUuid, ignoreCase = true) }
                ?.characteristics
                ?.firstOrNull { it.uuid.contentEquals(notify.characteristicWriteUuid, ignoreCase = true) }

            if (notifyCharacteristic == null || writeCharacteristic == null) {
                Logger.get().error { featureValueNotFoundMessage(this@Connector) }
                session.close()
                return false
            }

            // Must run before any write, since handleBytes splits data by this value.
            mtu = session.requestMtu()

            // Collectors start before setNotify is called, so notifications arriving right after
            // enabling already reach enqueue.
            job = scope.launch {
                launch {
                    session.notifications.collect { notification -> enqueue(notification.bytes) }
                }
                launch {
                    // Any false emission from connectionState removes this connector from the hub.
                    session.connectionState
                        .filter { connected -> !connected }
                        .collect { BleConnector.instance.remove(this@Connector) }
                }
            }

            session.setNotify(notifyCharacteristic, true)
            // Session and characteristic are stored only after every step succeeded, so
            // handleBytes never sees one without the other.
            gattSession = session
            this.writeCharacteristic = writeCharacteristic
            true
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            Logger.get().error { connectErrorText(throwable) }

            // Undoes whatever part of the setup ran; close is wrapped so a second failure cannot
            // escape this handler.
            job?.cancel()
            runCatching { opened?.close() }
            gattSession = null
            writeCharacteristic = null
            // A cancelled caller is cancelled here rather than told the connect failed; a GATT
            // timeout (its own withTimeout) leaves the caller active and still gives false.
            currentCoroutineContext().ensureActive()
            false
        }
    }

    /**
     * Each teardown step has its own try, so a failure cancelling the job still lets the session
     * close; clearing the fields makes later handleBytes calls return false.
     */
    override fun stop() {
        super.stop()
        try {
            job?.cancel()
        } catch (throwable: Throwable) {
        }
        try {
            gattSession?.close()
        } catch (throwable: Throwable) {
        }

        gattSession = null
        writeCharacteristic = null
        job = null
    }

    override suspend fun handleBytes(bs: ByteArray): Boolean {
        return try {
            val session = gattSession ?: return false
            val characteristic = writeCharacteristic ?: return false
            // Empty input counts as sent without touching the link.
            if (bs.isEmpty()) {
                return true
            }
            // With mtu 20, 45 bytes are written as pieces of 20, 20 and 5, in order. If one write
            // throws, the earlier pieces stay sent and the method returns false.
            if (bs.size <= mtu) {
                session.write(characteristic, bs)
            } else {
                bs.toList().chunked(mtu).forEach { chunk ->
                    session.write(characteristic, chunk.toByteArray())
                }
            }
            true
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            Logger.get().error { writeErrorText(throwable) }
            false
        }
    }
}
