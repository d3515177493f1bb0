package unnamed

/** 入站查询类型 */
enum class QueryMode(override val value: Number, override val text: String) : ValueText {
    TCA(0, "TCA")
}
