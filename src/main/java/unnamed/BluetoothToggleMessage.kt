/*
 * Builds and parses the CCBLO text command that reads or sets whether Bluetooth stays on; isOpen
 * is only meaningful when isSet is true.
 */
package unnamed

/**
 * @description: 读取或设置蓝牙常开
 * @param isSet 是否设置
 * @param isOpen 是否常开
 */
data class BluetoothToggleMessage(
    var isSet: Boolean = false,
    var isOpen: Boolean = false,
) : ProtocolMessage() {
    /**
     * @description: 编码成字符串
     */
    override fun toPlainTextString() = "CCBLO,${isSet.toMsgString()},${isOpen.toMsgString(isSet)}"

    /**
     * @description: 从字符串解析
     */
    @Throws(Exception::class)
    override fun parseString(str: String): Boolean {
        // Drops everything from the first '*' on, then splits by comma; a string with fewer than
        // two fields throws an index error.
        val parts = str.split("*")[0].split(",")
        isSet = parts[1].parseBoolean()
        // On a read, the third field is ignored and isOpen keeps its previous value.
        if (isSet) isOpen = parts[2].parseBoolean()
        return true
    }

    /**
     * @description: 展示
     */
    override fun toString() =
        buildString {
            appendLine("C3001 读取或设置蓝牙常开(CCBLO)")
            appendLine("[1] 是否设置(isSet)=${if (isSet) "设置" else "读取"};")
            appendLine("[2] 是否常开(isOpen)=${if (isOpen) "常开" else "关闭"};")
        }
}
