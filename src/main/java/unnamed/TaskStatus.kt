package unnamed

/** 任务状态 */
enum class TaskStatus(override val value: Number, override val text: String) : ValueText {
    NONE(0, "无任务")
}
