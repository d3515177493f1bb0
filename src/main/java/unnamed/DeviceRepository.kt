package unnamed

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * 设备的服务端数据 (core-api)：金币余额与金币计价表、实名信息与注销实名。设备以 BDVER 报告的序列号标识。
 */
object DeviceRepository {
    val instance: DeviceRepository get() = this

    /** 当前设备的金币余额；设备序列号变化时重新查询，查询失败不发出 */
    fun observeCoinInfo(): Flow<CoinInfo> = DeviceStatusRepository.versionInfo
        .map { it.sn }
        .filter { it.isNotEmpty() }
        .mapNotNull { sn ->
            HttpClientRunner.runWithClientAndCheckStatus {
                get("https://core-api.example/api/device/coin/$sn").body<BaseResult<CoinInfo>>()
            }.getOrNull()
        }

    /** 金币计价表；失败时抛出 (ApiException 带服务端的 code 与 msg) */
    suspend fun fetchCoinRates(): List<CoinInfo> = HttpClientRunner.runWithClientAndCheckStatus {
        get("https://core-api.example/api/device/coin-rates").body<BaseResult<List<CoinInfo>>>()
    }.getOrThrow()

    /** 当前设备的实名信息；设备序列号变化时重新查询，查询失败不发出 */
    fun realNameInfoFlow(): Flow<RealNameInfo> = DeviceStatusRepository.versionInfo
        .map { it.sn }
        .filter { it.isNotEmpty() }
        .mapNotNull { sn ->
            HttpClientRunner.runWithClientAndCheckStatus {
                get("https://core-api.example/api/device/realname/$sn").body<BaseResult<RealNameInfo>>()
            }.getOrNull()
        }

    private val codeRequestTime = MutableStateFlow(0L)

    /** 上次成功请求注销验证码的时间 (毫秒)，0 表示尚未请求 */
    fun codeRequestTimeFlow(): StateFlow<Long> = codeRequestTime

    fun saveCodeRequestTime(time: Long) {
        codeRequestTime.value = time
    }

    /** 请求注销实名的短信验证码；失败时抛出 (ApiException 带服务端的 code 与 msg) */
    suspend fun requestCancelAuthCode(verifyCode: String, certType: Int): Boolean =
        HttpClientRunner.runWithClientAndCheckStatus {
            post("https://core-api.example/api/device/realname/cancel-code") {
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject {
                    put("verifyCode", verifyCode)
                    put("certType", certType)
                })
            }.body<BaseResult<Boolean>>()
        }.getOrThrow()

    /** 注销设备的实名认证；失败时抛出 (ApiException 带服务端的 code 与 msg) */
    suspend fun cancelRealNameAuth(
        name: String,
        idCard: String,
        idType: String,
        verifyCode: String,
        certType: String,
        code: String,
    ): Boolean = HttpClientRunner.runWithClientAndCheckStatus {
        post("https://core-api.example/api/device/realname/cancel") {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                put("name", name)
                put("idCard", idCard)
                put("idType", idType)
                put("verifyCode", verifyCode)
                put("certType", certType)
                put("code", code)
            })
        }.body<BaseResult<Boolean>>()
    }.getOrThrow()
}
