package unnamed

import kotlinx.serialization.Serializable

/**
 * 金币信息：设备的金币数 (count)，或金币计价表的一行 (title: 业务名称，count: 每次消耗的金币数)
 */
@Serializable
data class CoinInfo(
    val title: String = "",
    val count: Int = 0
)

/** 金币计价表的一行 */
typealias CoinRate = CoinInfo
