package unnamed

/** 设备锁码模式 (BDPIN/CCPIN 字段1) */
enum class LockMode(override val value: Number, override val text: String) : ValueText {
    CHECK(1, "校验"),
    SET(2, "设置")
}
