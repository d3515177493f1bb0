package unnamed

/**
 * 行动类型 (8 bits) of TaskMessage4; an unknown number reads as OTHER. The code gives no numbers:
 * they follow the declaration order from 1.
 */
enum class ActionType(override val value: Int, override val text: String) : ValueText {
    START_RESCUE(1, "开始救援"),
    OTHER(2, "其他")
}
