package unnamed

/**
 * 泛终端鉴权模式 (CCDAU/BDDAU 字段1). CHECK is awaited 3 s, every other mode 60 s
 * (awaitWithTimeout).
 */
enum class WaitMode(override val value: Number, override val text: String) : ValueText {
    CHECK(0, "查询"),
    AUTH(1, "鉴权")
}
