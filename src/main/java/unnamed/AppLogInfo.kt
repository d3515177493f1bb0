package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * 上报到 MQTT 的日志记录：type 为 "DEVICE_ACTIVATION" 或 "BD_SMS_RECORD"，info 为对应内容
 */
@Serializable
data class AppLogInfo(
    val type: String,
    val deviceId: String,
    val timestamp: Long,
    val info: Info
) {
    /**
     * Written as the plain object of its own class, without a class discriminator.
     */
    @Serializable(with = InfoSerializer::class)
    sealed interface Info

    /** 设备激活 */
    @Serializable
    data class DeviceActivationInfo(val timestamp: Long) : Info

    /** 北斗短报文发送记录 */
    @Serializable
    data class BDSmsRecordInfo(
        val msgId: String,
        val sender: String,
        val receiver: String,
        val type: Int,
        val content: String,
        val sendStatus: Int,
        val longitude: Double,
        val latitude: Double,
        val signal: String,
        val sendTime: Long
    ) : Info

    object InfoSerializer : JsonContentPolymorphicSerializer<Info>(Info::class) {
        override fun selectDeserializer(element: JsonElement): KSerializer<out Info> =
            if ("msgId" in element.jsonObject) BDSmsRecordInfo.serializer() else DeviceActivationInfo.serializer()
    }
}
