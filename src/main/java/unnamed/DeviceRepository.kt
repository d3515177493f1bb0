package unnamed

import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * 设备的服务端数据 (core-api)：金币余额与金币计价表。设备以 BDVER 报告的序列号标识。
 */
object DeviceRepository {
    val instance: DeviceRepository get() = this

    /** 当前设备的金币余额；设备序列号变化时重新查询，查询失败不发出 */
    fun observeCoinInfo(): Flow<CoinInfo> = DeviceStatusRepository.configState
        .map { it.sn }
        .filter { it.isNotEmpty() }
        .mapNotNull { sn ->
            HttpClientRunner.runWithClientAndCheckStatus {
                get("https://core-api.example/api/device/coin/$sn").body<BaseResult<CoinInfo>>()
            }.getOrNull()
        }

    /** 金币计价表；失败时抛出 (ApiException 带服务端的 code 与 msg) */
    suspend fun fetchCoins(): List<CoinInfo> = HttpClientRunner.runWithClientAndCheckStatus {
        get("https://core-api.example/api/device/coin-rates").body<BaseResult<List<CoinInfo>>>()
    }.getOrThrow()
}
