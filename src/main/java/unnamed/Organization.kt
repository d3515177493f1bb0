package unnamed

/** 受检单位 (InspectionRecord) */
enum class Organization(override val value: Number, override val text: String) : ValueText {
    G1(1, "单位1"),
    OTHER(2, "其他");

    companion object {
        val all get() = entries
    }
}
