package unnamed

/** 图片任务模式 (CCTIS 字段1) */
enum class ImageTaskMode(override val value: Number, override val text: String) : ValueText {
    QUERY(0, "查询");

    companion object {
        fun all() = entries
    }
}
