package unnamed

/** 用户类型 (5 bits) of TaskMessage; the code names only NONE, taken as 0. */
enum class UserType(override val value: Int, override val text: String) : ValueText {
    NONE(0, "无")
}
