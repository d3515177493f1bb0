/*
 * Keeps one MQTT connection open while the device is online and publishes encrypted log records
 * over it. start collects the network's connected flag: going online schedules an immediate
 * connect, and going offline cancels any pending attempt and closes the client. Every attempt runs
 * through scheduleReconnect, which replaces the pending job, drops the old client and calls
 * connectClient. Connection failures and broker disconnects feed back into scheduleReconnect with
 * a 5-second delay. Client callbacks update connectionStateFlow, and publish reads whichever
 * client reference is stored at that moment.
 */
package unnamed

import io.github.davidepianca98.MQTTClient as MqttClient
import io.github.davidepianca98.mqtt.MQTTVersion as MqttVersion
import io.github.davidepianca98.mqtt.packets.Qos
import io.github.davidepianca98.mqtt.packets.mqtt.MQTTConnack as ConnAckMessage
import io.github.davidepianca98.mqtt.packets.mqtt.MQTTDisconnect as DisconnectMessage
import io.github.davidepianca98.mqtt.packets.mqtt.MQTTPublish as PublishPacket
import io.github.davidepianca98.mqtt.packets.mqttv5.ReasonCode
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@OptIn(ExperimentalUuidApi::class, ExperimentalUnsignedTypes::class)
object MqttManager {
    /**
     * The SupervisorJob keeps a failing connect coroutine from cancelling the network collector or
     * later attempts.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    @Volatile
    private var mqttClient: MqttClient? = null
    private val _connectionStateFlow = MutableStateFlow<ConnectionState>(ConnectionState.Disconnected)
    val connectionStateFlow: StateFlow<ConnectionState> = _connectionStateFlow.asStateFlow()
    fun isConnected(): Boolean = _connectionStateFlow.value is ConnectionState.Connected
    @Volatile
    private var reconnectJob: Job? = null
    @Volatile
    private var started = false
    fun start() {
        // Calls after the first return here, so only one network collector is launched.
        if (started) return
        started = true
        AppLogger.info { "MQTT管理器启动" }
        scope.launch {
            // React only to changes of the network's connected flag
            NetworkMonitor.networkState.map { it.isConnected }.distinctUntilChanged().collect { online ->
                if (online) {
                    AppLogger.info { "网络已连通，启动MQTT连接" }
                    scheduleReconnect(0)
                } else {
                    AppLogger.info { "网络已断开，停止MQTT连接" }
                    cancelReconnectJob()
                    closeMqttClient()
                }
            }
        }
    }
    private fun cancelReconnectJob() {
        reconnectJob?.cancel()
        reconnectJob = null
    }
    /**
     * Errors from disconnect are swallowed, so the reference is cleared and the state becomes
     * Disconnected either way.
     */
    private fun closeMqttClient() {
        runCatching { mqttClient?.disconnect(ReasonCode.SUCCESS) }
        mqttClient = null
        _connectionStateFlow.value = ConnectionState.Disconnected
    }
    private fun connectClient() {
        val clientId = Uuid.random().toString()
        AppLogger.info { "MQTT正在连接 ${ServerHosts.mqtt().first}:${ServerHosts.mqtt().second}，ClientID=$clientId" }
        try {
            // The client is stored in mqttClient before runSuspend, so publish and closeMqttClient
            // can reach it while it runs.
            MqttClient(
                mqttVersion = MqttVersion.MQTT3_1_1,
                address = ServerHosts.mqtt().first,
                port = ServerHosts.mqtt().second,
                tls = null,
                userName = "app_log",
                password = "<MQTT_PASSWORD>".encodeToByteArray().toUByteArray(),
                clientId = clientId,
                onConnected = ::onConnected,
                onDisconnected = ::onDisconnected,
                publishReceived = ::onMessageReceived,
            ).also { mqttClient = it }.runSuspend()
        } catch (e: Exception) {
            AppLogger.error { "MQTT异常断开: ${e.message}" }
            // A retry is skipped when offline, because the next online event schedules one. It is
            // also skipped when another attempt is already pending, which avoids duplicate
            // connects.
            if (!NetworkUtils.isNetworkAvailable() || reconnectJob?.isActive == true) return
            scheduleReconnect(5000L)
        }
    }
    private fun onConnected(it: ConnAckMessage) {
        AppLogger.info { "MQTT连接成功" }
        _connectionStateFlow.value = ConnectionState.Connected
    }
    /**
     * The disconnect packet may be null and is not read.
     */
    private fun onDisconnected(message: DisconnectMessage?) {
        AppLogger.info { "MQTT连接已断开，5秒后重连..." }
        _connectionStateFlow.value = ConnectionState.Disconnected
        if (NetworkUtils.isNetworkAvailable()) {
            scheduleReconnect(5000L)
        }
    }
    private fun onMessageReceived(publish: PublishPacket) {
        AppLogger.info { "MQTT收到消息: topic=${publish.topicName}" }
    }
    /**
     * Each call supersedes the previous pending attempt. The job is created lazily so that
     * reconnectJob is assigned before its body runs. Otherwise the identity check below could run
     * first and leave a stale reference.
     */
    private fun scheduleReconnect(delayMs: Long) {
        cancelReconnectJob()
        val job = scope.launch(start = CoroutineStart.LAZY) {
            // Network recovery passes 0 and failures pass 5000, so only retries wait.
            if (delayMs > 0) delay(delayMs)
            if (!NetworkUtils.isNetworkAvailable()) {
                AppLogger.info { "MQTT重连取消，当前无网络" }
                return@launch
            }
            _connectionStateFlow.value = ConnectionState.Connecting
            // Any previous client is disconnected before a new one is built.
            closeMqttClient()
            // This attempt is no longer pending, so a failure in it may schedule the next one.
            if (reconnectJob === coroutineContext[Job]) reconnectJob = null
            connectClient()
        }
        reconnectJob = job
        job.start()
    }
    /**
     * Returns false when no client is stored or publish throws. True only means the publish call
     * returned without an exception.
     */
    fun publish(info: AppLogInfo): Boolean {
        val client = mqttClient
        if (client == null) {
            AppLogger.warn { "MQTT未连接，丢弃消息: deviceId=${info.deviceId}" }
            return false
        }
        // For deviceId "A1" the topic is "/SET/A1".
        val topic = "/SET/${info.deviceId}"
        val json = JsonDefaults.defaultJson.encodeToString(AppLogInfo.serializer(), info)
        val encrypted = MyCryptoJs.encrypt(json, CipherMode.CBC, Padding.PKCS7Padding, "<AES_KEY>", "<AES_IV>")
        // The payload is the bytes of the encrypted string, not the raw JSON.
        val payload = encrypted.encodeToByteArray().toUByteArray()
        AppLogger.info { "MQTT发布消息: topic=$topic, content=$json, encrypt=$encrypted" }
        return try {
            // The message is sent without the retain flag, at QoS 1.
            client.publish(false, Qos.AT_LEAST_ONCE, topic, payload)
            true
        } catch (e: Throwable) {
            AppLogger.error { "MQTT发布失败: ${e.message}" }
            false
        }
    }
    /**
     * isConnected matches Connected only, so Connecting counts as not connected.
     */
    sealed class ConnectionState {
        data object Disconnected : ConnectionState()
        data object Connecting : ConnectionState()
        data object Connected : ConnectionState()
    }
}
