package unnamed

import java.net.ServerSocket
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.net.MqttBrokerStandIn

@RunWith(RobolectricTestRunner::class)
class MqttManagerTest {

    @Test
    fun activationRecordReachesTheBrokerEncrypted() = runBlocking {
        // The broker is not up yet when the app starts: the first connect fails and is tried again.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("cim.mqtt", "127.0.0.1:$port")
        NetworkMonitor.logStartup()
        MqttManager.start()
        delay(1_000)
        val broker = MqttBrokerStandIn("app_log", "<MQTT_PASSWORD>", port = port).start()
        try {
            withTimeout(15_000) { MqttManager.connectionStateFlow.first { it is MqttManager.ConnectionState.Connected } }

            val info = AppLogInfo("DEVICE_ACTIVATION", "SN0001", 1_700_000_000_000, AppLogInfo.DeviceActivationInfo(1_699_999_999_000))
            assertTrue(MqttManager.publish(info))
            withTimeout(15_000) { while (broker.messages.isEmpty()) kotlinx.coroutines.delay(50) }

            val message = broker.messages.single()
            assertEquals("/SET/SN0001", message.topic)
            assertEquals(1, message.qos)
            val json = decrypt(message.payload.decodeToString())
            assertEquals(info, JsonDefaults.defaultJson.decodeFromString(AppLogInfo.serializer(), json))
        } finally {
            broker.stop()
        }
    }

    /** AES-CBC/PKCS7 with the key and iv zero-padded to 16 bytes, as MyCryptoJs encrypts. */
    private fun decrypt(base64: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec("<AES_KEY>".toByteArray().copyOf(16), "AES"),
            IvParameterSpec("<AES_IV>".toByteArray().copyOf(16))
        )
        return cipher.doFinal(Base64.getDecoder().decode(base64)).decodeToString()
    }
}
