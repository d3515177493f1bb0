package unnamed

/** 多媒体类型 (MediaPacket) */
enum class MediaType(override val value: Number, override val text: String) : ValueText {
    TEXT(0, "文本");

    companion object {
        fun all() = entries
    }
}
