package unnamed

/** 数据标识 (BDTCI) */
enum class DataTag(override val value: Number, override val text: String) : ValueText {
    IM(0, "即时消息")
}
