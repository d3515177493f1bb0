package unnamed

/** 自检指令类型 */
enum class SelfCheckType(override val value: Number, override val text: String) : ValueText {
    READ_LOCAL(0, "读取本机")
}
