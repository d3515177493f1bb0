/*
 * Builds and parses the comma-separated CCSMD sentence that reads or sets a module's on/off state.
 * encode writes the set flag, the module value and, only when setting, the state; decode reads the
 * same positions from the text before any '*'.
 */
package unnamed

import kotlin.text.split

/**
 * 模块开关
 *
 * @param isSet 是否设置
 * @param type 模块类型
 * @param isOpen 开启状态
 */
data class ModuleSwitchCommand(
    var isSet: Boolean = false, // 设置
    var type: ModuleType = ModuleType.RD, // 模块
    var isOpen: Boolean = false, // 开启状态
) : ProtocolMessage() {
    override fun encode(): String {
        return StringBuilder().apply {
            append("CCSMD,") // 指令
            // With a module value of 3, a read gives "CCSMD,0,3," with a trailing comma, and a set
            // to open gives "CCSMD,1,3,1".
            append("${if (isSet) 1 else 0},") // 设置
            append("${type.value},") // 模块
            if (isSet) {
                append("${if (isOpen) 1 else 0}") // 开启状态
            }
        }.toString()
    }

    override fun decode(str: String): Boolean {
        // Field 0 is not checked; the indexed access expects at least three fields, four when
        // isSet is true.
        val temp = str.split("*")[0]
        val tempList = temp.split(",")
        isSet = tempList[1].toBool()
        // An unknown module value returns false after isSet has already been changed.
        type = ModuleType.entries.firstOrNull { it.value.toString() == tempList[2] } ?: return false
        // For a read, isOpen keeps its previous value.
        if (isSet) {
            isOpen = tempList[3].toBool()
        }
        return true
    }

    override fun toString(): String {
        return buildString {
            appendLine("读取或设置模块开关(CCSMD)")
            // 1 是否设置(isSet)
            appendLine("[1] 是否设置(isSet)=${if (isSet) "设置" else "读取"};")
            // 2 模块(type)
            appendLine("[2] 模块(type)=${type.describe()};")
            // 3 模块开关(isOpen)
            if (isSet) appendLine("[3] 模块开关(isOpen)=${if (isOpen) "开启" else "关闭"};")
        }
    }
}
