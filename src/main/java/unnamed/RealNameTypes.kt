package unnamed

/**
 * 实名认证的证件类型：服务端代码与证件号码格式
 * (居民身份证 18 位；港澳居民来往内地通行证 H/M 开头 8 或 10 位数字)
 */
enum class IDType(val code: String, val regex: Regex) {
    CN("1", Regex("\\d{17}[\\dXx]")),
    HK("2", Regex("H\\d{8}(\\d{2})?")),
    MO("3", Regex("M\\d{8}(\\d{2})?"));

    companion object {
        /** 未知代码按居民身份证处理 */
        fun fromCode(code: String): IDType = entries.firstOrNull { it.code == code } ?: CN

        /** 手机号地区对应的默认证件 */
        fun defaultFor(area: AreaCode): IDType = when (area) {
            TextValue2.CN -> CN
            TextValue2.HK -> HK
            TextValue2.MO -> MO
        }
    }
}

/**
 * 号卡登记证件所属地区 (服务端以数字代码区分)
 */
enum class CertType(val code: Int) {
    CN(1),
    HK(2),
    MO(3);

    companion object {
        fun fromCode(code: Int): CertType = entries.firstOrNull { it.code == code } ?: CN
    }
}

/**
 * 设备的实名信息 (core-api)：证件类型代码、号卡证件地区代码与设备的校验码
 */
@kotlinx.serialization.Serializable
data class RealNameInfo(
    val idTypeCode: String = "",
    val certTypeCode: Int = 0,
    val verifyCode: String = ""
)
