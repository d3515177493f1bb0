package unnamed

/**
 * 搜救业务子类型, the 4 bits ending the SOS bit field. The SOS frame pattern admits 0, 1 and 3;
 * only the first has a name in the app, the others are named by their codes.
 */
enum class SosSubType(val value: Int, val description: String) {
    REQUEST_FOR_HELP(0, "求救"),
    SUB_TYPE_1(1, "子类型1"),
    SUB_TYPE_3(3, "子类型3")
}
