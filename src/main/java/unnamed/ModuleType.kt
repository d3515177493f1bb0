package unnamed

/** 模块 (CCSMD/BDSMD) */
enum class ModuleType(override val value: Number, override val text: String) : ValueText {
    RD(0, "RD模块")
}
