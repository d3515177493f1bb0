package unnamed

/** 实名认证手机号的国际区号：即 [TextValue2] (地区、区号与号码格式) */
typealias AreaCode = TextValue2

/** 默认区号 (大陆) */
fun TextValue2.Companion.defaultValue(): AreaCode = regionOf(RegionNames.DEFAULT)
