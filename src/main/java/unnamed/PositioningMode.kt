package unnamed

/**
 * 定位模式 (BDRMC's mode indicator): the letters its pattern accepts, written as text.
 */
enum class PositioningMode(val value: String, val text: String) {
    A("A", "自主定位"),
    D("D", "差分定位"),
    E("E", "估算"),
    N("N", "数据无效"),
    R("R", "RTK固定解"),
    S("S", "模拟器"),
    P("P", "精密定位");

    fun describe(): String = "$name<$value, $text>"

    companion object {
        fun all() = entries
    }
}
