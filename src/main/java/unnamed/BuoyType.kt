package unnamed

/**
 * Ocean760 buoy type, one byte in the buoy frames: the letter's ASCII code (0x41 'A' .. 0x44 'D'),
 * as the patterns of the 4x data record (^4[1-4]) and the DB11 frame read it.
 */
enum class BuoyType(override val value: Byte, override val text: String) : ValueText {
    A(0x41, "A型浮标"),
    B(0x42, "B型浮标"),
    C(0x43, "C型浮标"),
    D(0x44, "D型浮标");

    companion object {
        fun all(): List<BuoyType> = entries
    }
}
