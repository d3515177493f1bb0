package unnamed

/** GGA 状态指示 */
enum class FixStatus(override val value: Number, override val text: String) : ValueText {
    S0(0, "定位无效"),
    S1(1, "单点定位"),
    S2(2, "差分定位")
}
