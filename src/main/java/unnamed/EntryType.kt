package unnamed

/** 入站类型 (BDIBD) */
enum class EntryType(override val value: Number, override val text: String) : ValueText {
    COMMUNICATION(0, "通信");

    companion object {
        fun all() = entries
    }
}
