package unnamed

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * 激活设备时号卡的实名认证 (core-api)：短信验证码、提交实名、实名状态。设备以 BDVER 报告的序列号标识。
 */
object AuthRepository {
    private val agreement = MutableStateFlow(false)

    /** 用户是否勾选同意实名认证协议 */
    fun agreementStatus(): MutableStateFlow<Boolean> = agreement

    private val smsRequestTime = MutableStateFlow(0L)

    /** 记下验证码发出的时间 (毫秒)，重新获取的倒计时由此开始 */
    fun saveSmsRequestTime(time: Long) {
        smsRequestTime.value = time
    }

    private val sn get() = DeviceStatusRepository.versionInfo.value.sn

    /** 设备号卡是否已实名 */
    suspend fun fetchRealNameStatus(): Result<Boolean> = HttpClientRunner.runWithClientAndCheckStatus {
        get("https://core-api.example/api/auth/realname/status/$sn").body<BaseResult<Boolean>>()
    }

    /** 向手机号发送验证码；失败时抛出 (ApiException 带服务端的 code 与 msg) */
    suspend fun sendSms(phone: String, areaCode: String): Boolean = post("sms", buildJsonObject {
        put("phone", phone)
        put("areaCode", areaCode)
    })

    /** 提交实名信息，返回认证令牌；失败时抛出 */
    suspend fun submitRealNameAuth(
        name: String,
        idCard: String,
        idType: String,
        phone: String,
        areaCode: String,
        area: String,
        code: String,
    ): String = HttpClientRunner.runWithClientAndCheckStatus {
        post("https://core-api.example/api/auth/realname") {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                put("sn", sn)
                put("name", name)
                put("idCard", idCard)
                put("idType", idType)
                put("phone", phone)
                put("areaCode", areaCode)
                put("area", area)
                put("code", code)
            })
        }.body<BaseResult<String>>()
    }.getOrThrow()

    /** 告知服务端设备的认证已完成；失败时抛出 */
    suspend fun finishAuth(): Boolean = post("realname/finish", buildJsonObject { put("sn", sn) })

    private suspend fun post(path: String, body: JsonObject): Boolean = HttpClientRunner.runWithClientAndCheckStatus {
        post("https://core-api.example/api/auth/$path") {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body<BaseResult<Boolean>>()
    }.getOrThrow()
}
