package unnamed

/** 灾害类型 (DisasterMessage, DisasterInfoMessage) */
enum class DisasterType(override val value: Number, override val text: String) : ValueText {
    T1(1, "类型1"),
    OTHER(2, "其他");

    companion object {
        fun all() = entries
    }
}
