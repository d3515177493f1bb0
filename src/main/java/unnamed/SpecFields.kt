package unnamed

/*
 * The field enums of SpecFactory's sentences, with the entries their classes name (their
 * defaults and fallbacks); a number no entry holds reads as that default.
 */

/** 用户标记 (BDICP 字段4) */
enum class UserTag(override val value: Number, override val text: String) : ValueText {
    BD3(3, "北斗三号用户")
}

/** 终端类型 (BDICP 字段7) */
enum class DeviceType(override val value: Number, override val text: String) : ValueText {
    T1(1, "一类终端")
}

/** 用户优先级 (BDICP 字段12) */
enum class UserPriority(override val value: Number, override val text: String) : ValueText {
    P3(3, "三级")
}

/** RDSS通讯长度等级 (BDICP 字段15) */
enum class RdssCommLengthLevel(override val value: Number, override val text: String) : ValueText {
    L1(1, "一级")
}

/** 开关机报告类型 (CCOFQ 字段1) */
enum class ReportMode3(override val value: Number, override val text: String) : ValueText {
    ON(1, "开机报告")
}
