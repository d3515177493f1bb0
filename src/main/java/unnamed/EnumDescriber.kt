package unnamed

/**
 * 枚举类型描述器
 *
 * 实现 Entry 的枚举额外附带其值与文本
 */
fun Enum<*>.toDescription(): String {
    // Entry enums render as name<value, text>, and others as the bare name.
    return if (this is Entry) {
        "${name}<${value}, ${text}>"
    } else {
        name
    }
}

/** Called as EnumDescriber.describe(entry) by the sentence classes. */
object EnumDescriber {
    fun describe(entry: Enum<*>) = entry.toDescription()
}
