package unnamed

/** 搜救类型 (CCEPQ; BDEPI calls it 搜救中心指示类型) */
enum class SearchRescueType(override val value: Number, override val text: String) : ValueText {
    NONE(0, "无")
}
