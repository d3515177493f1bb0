/*
 * Models the CCICR query for local and IC module information as a comma-separated text sentence.
 * encode builds the body from the type code and a zero-padded index, decode reads those two fields
 * back, and toString gives a labelled multi-line description.
 */
package unnamed

class CcicrCommand(
    var type: CcicrType = CcicrType.READ_LOCAL_IC,
    var index: Int = 0
) : ProtocolMessage() {
    override fun encode(): String {
        // Index 3 gives the field "03"; indexes of 100 or more keep all their digits.
        return sequenceOf(
            "CCICR",
            type.value.toString(),
            index.toString().padStart(2, '0'),
        ).joinToString(",")
    }

    override fun decode(str: String): Boolean {
        // Text after '*' is dropped before splitting, and fewer than three fields makes the
        // indexing below throw.
        val data = str.split("*")[0].split(",")
        // Unknown or non-numeric type codes fall back to READ_LOCAL_IC, so decode still returns
        // true.
        type = CcicrType.entries.find { it.value == data[1].toIntOrNull() } ?: CcicrType.READ_LOCAL_IC
        index = data[2].toIntOrNull() ?: 0
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CcicrCommand) return false

        if (type != other.type) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + index.hashCode()
        return result
    }

    override fun toString(): String {
        val descTitle = "本机及IC模块信息查询(CCICR)"
        val descType = "[1] 指令类型(type)=${EnumDescriber.describe(type)};"
        val descIndex = "[2] 下属用户信息帧号(index)=$index;"

        return sequenceOf(
            descTitle, descType, descIndex,
        ).joinToString("\n", postfix = "\n")
    }
}
