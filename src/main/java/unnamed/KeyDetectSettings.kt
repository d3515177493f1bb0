/*
 * Holds one key-detection flag and writes it as a comma-separated command ending in 1 or 0.
 */
package unnamed

data class KeyDetectSettings(var checkEnabled: Boolean = false) : ProtocolMessage(){
    override fun serialize(): String {
        return "CCAJC,${if(checkEnabled) "1" else "0"}"
    }

    override fun deserialize(str: String): Boolean {
        // Reads the second comma field before any '*'; text with no comma there throws.
        checkEnabled = parseFlag(str.split("*")[0].split(",")[1])
        return true
    }

    override fun toString(): String {
        return "设置按键检测(CCAJC)\n" +
                "[1] 状态(isCheck)=${if(checkEnabled) "开始检测" else "停止检测"};\n"
    }
}
