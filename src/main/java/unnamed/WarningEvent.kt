package unnamed

/**
 * 预告警类型 (WarningReport): one bit each of the 2-byte event mask. The code names no event, so
 * each entry is named by its bit.
 */
enum class WarningEvent(val value: Int) {
    BIT_0(1 shl 0), BIT_1(1 shl 1), BIT_2(1 shl 2), BIT_3(1 shl 3),
    BIT_4(1 shl 4), BIT_5(1 shl 5), BIT_6(1 shl 6), BIT_7(1 shl 7),
    BIT_8(1 shl 8), BIT_9(1 shl 9), BIT_10(1 shl 10), BIT_11(1 shl 11),
    BIT_12(1 shl 12), BIT_13(1 shl 13), BIT_14(1 shl 14), BIT_15(1 shl 15);
}
