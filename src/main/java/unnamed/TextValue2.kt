package unnamed


import org.jetbrains.compose.resources.StringResource
/**
 * 国际区号：地区名称、区号与该地区手机号的格式
 */
enum class TextValue2(val code: String, val maxLength: Int, val regex: Regex) {
    CN("86", 11, Regex("1\\d{10}")),
    HK("852", 8, Regex("\\d{8}")),
    MO("853", 8, Regex("\\d{8}"));

    /** 完整号码中号码前的区号；大陆号码不带区号。 */
    fun prefix(): String = if (this == CN) "" else code

    companion object {
        /** 由完整号码得出其地区：带港澳区号且余下的号码合格时为港澳，否则为大陆。 */
        fun fromPhone(phone: String): TextValue2 =
            entries.firstOrNull { it != CN && phone.startsWith(it.code) && it.regex.matches(phone.removePrefix(it.code)) } ?: CN
    }
}

/** 地区名称 */
val TextValue2.nameRes: StringResource
    get() = when (this) {
        TextValue2.CN -> Res.string.regionCn
        TextValue2.HK -> Res.string.regionHk
        TextValue2.MO -> Res.string.regionMo
    }

/** 区号与地区的对照 */
object RegionNames {
    /** 默认地区的区号 */
    const val DEFAULT = "86"

    fun regionOf(code: String): TextValue2 = TextValue2.entries.firstOrNull { it.code == code } ?: TextValue2.CN
}

fun regionOf(code: String): TextValue2 = RegionNames.regionOf(code)
