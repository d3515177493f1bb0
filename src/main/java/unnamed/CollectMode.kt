package unnamed

/**
 * Ocean760 data collection mode, one byte in the buoy config (C710) and the DB11 frame, whose
 * pattern allows 01..03 there. Only DEFAULT is named by the code; the other two keep their number.
 */
enum class CollectMode(override val value: Byte, override val text: String) : ValueText {
    DEFAULT(0x01, "默认采集模式"),
    MODE_2(0x02, "采集模式2"),
    MODE_3(0x03, "采集模式3");

    companion object {
        fun all(): List<CollectMode> = entries
    }
}
