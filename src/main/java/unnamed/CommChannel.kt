package unnamed

/** 通讯链路 */
enum class CommChannel(override val value: Number, override val text: String) : ValueText {
    BD(0, "北斗"),
    NET(1, "网络")
}
