package unnamed

/** 定位模式 (CCSDW/BDSDW/BDZJB) */
enum class LocationMode2(override val value: Number, override val text: String) : ValueText {
    BD_RNSS(0, "北斗卫星定位")
}
