package unnamed

/** 通讯等级 (CCTXA) */
enum class CommLevel(override val value: Number, override val text: String) : ValueText {
    NORMAL(0, "普通");

    companion object {
        fun all() = entries
    }
}
