package unnamed

/**
 * 位置信息类型: whether a message carries a position (EIM A2 flag byte) or how a position was
 * reported (the 51 frame's report flag). NO/YES follow the B2 frame, which writes 1 with a
 * location and 0 without; the other codes follow declaration order.
 */
enum class LocationType(override val value: Byte, override val text: String) : ValueText {
    NO(0, "不带位置"),
    YES(1, "带位置"),
    IF_CAN(2, "有位置时带位置"),
    LOCATION(3, "位置上报");

    fun displayName(): String = text
}
