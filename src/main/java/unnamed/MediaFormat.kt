package unnamed

/** 多媒体格式 (MediaPacket) */
enum class MediaFormat(override val value: Number, override val text: String) : ValueText {
    ASCII(0, "ASCII"),
    OTHER(1, "其他");

    companion object {
        fun all() = entries
    }
}
