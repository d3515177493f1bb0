/*
 * Holds the fields of a BDSMD module-switch reply and converts them to and from one
 * comma-separated text line. serialize writes the four fields after the BDSMD tag, and parse reads
 * them back by position. equals and hashCode compare by value, and toString gives a labelled
 * multi-line description.
 */
package unnamed

class ModuleSwitchResponse(
        var success: Boolean = false,
        var type: ModuleType = ModuleType.RD,
        var open: Boolean = false,
        var failMsg: String = ""
) : ProtocolMessage() {
    override fun serialize(): String {
        // Booleans are written as 1 or 0 and the type as its value, e.g. success true, open false,
        // empty failMsg gives "BDSMD,1,<value>,0,".
        return "BDSMD,${if (success) 1 else 0},${type.value},${if (open) 1 else 0},$failMsg"
    }

    override fun parse(str: String): Boolean {
        // Text from the first "*" on is dropped before splitting by comma; index 0 is the tag and
        // is not checked, and fewer than five fields throws.
        val parts = str.split("*")[0].split(",")
        success = parts[1].parseBoolean()
        // Returns false when no ModuleType value matches the text, after success has already been
        // assigned.
        type = ModuleType.entries.find { it.value.toString() == parts[2] } ?: return false
        open = parts[3].parseBoolean()
        failMsg = parts[4]
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModuleSwitchResponse) return false

        if (success != other.success) return false
        if (type != other.type) return false
        if (open != other.open) return false
        if (failMsg != other.failMsg) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, so equal responses hash alike.
        var result = success.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + open.hashCode()
        result = 31 * result + failMsg.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            appendLine("读取或设置模块开关响应(BDSMD)")
            appendLine("[1] 是否执行成功(isSuccess)=${if (success) "成功" else "失败"};")
            appendLine("[2] 模块(type)=${type.text};")
            appendLine("[3] 模块开关(isOpen)=${if (open) "开启" else "关闭"};")
            appendLine("[4] 失败原因(failMsg)=$failMsg;")
        }
    }
}
