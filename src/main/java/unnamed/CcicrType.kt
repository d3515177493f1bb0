package unnamed

/** CCICR 指令类型 */
enum class CcicrType(override val value: Number, override val text: String) : ValueText {
    READ_LOCAL_IC(0, "读取本机IC信息")
}
