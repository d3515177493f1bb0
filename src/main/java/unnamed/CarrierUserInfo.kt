package unnamed

import kotlinx.serialization.Serializable

/**
 * 运营商用户信息 (core-api /admin/device-info/carrier/userinfo)；code 1000 表示查询成功
 */
@Serializable
data class CarrierUserInfo(
    val code: Int = 0,
    val userOpenStatus: Int = 0,
    val remainMsgCountByMonth: Int = 0
)
