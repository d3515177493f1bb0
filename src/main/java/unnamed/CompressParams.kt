/*
 * Models the CCICS image compression command, which either sets a target byte size and a
 * redundancy or only reads them back. toPayload writes the comma-separated text, parsePayload
 * fills the fields from that text, and equality covers all three fields.
 */
package unnamed

/**
 * 设置或读取图片压缩参数(CCICS)
 * @property isSet 模式(isSet)   设置，读取
 * @property targetByteSize 目标压缩体积
 * @property redundant 冗余数据量
 */
class CompressParams(
    var isSet: Boolean = false,
    var targetByteSize: Long = 10240,
    var redundant: Float = 0f
) : ProtocolMessage() {
    override fun toPayload(): String {
        // Read mode leaves both value fields empty, so the defaults give "CCICS,0,," and set mode
        // gives "CCICS,1,10240,0.0".
        return "CCICS,${if (isSet) 1 else 0},${if (isSet) targetByteSize else ""},${if (isSet) redundant else ""}"
    }

    override fun parsePayload(str: String): Boolean {
        // Text from the first '*' onward is ignored. In read mode, size and redundancy keep their
        // earlier values.
        val array = str.split("*")[0].split(",")
        isSet = toBooleanFlag(array[1])
        if (isSet) {
            targetByteSize = array[2].toLongOrNull() ?: return false
            redundant = array[3].toFloatOrNull() ?: return false
        }
        return true
    }

    override fun toString(): String {
        return "设置或读取图片压缩参数(CCICS)" + "\n" +
                "[1] 模式(isSet)=" + (if (isSet) "设置" else "读取") + ";" + "\n" +
                "[2] 目标压缩体积(targetByteSize)=${targetByteSize}字节;" + "\n" +
                "[3] 冗余数据量(redundant)=${redundant}%;" + "\n"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompressParams) return false

        if (isSet != other.isSet) return false
        if (targetByteSize != other.targetByteSize) return false
        // Float compareTo, like hashCode, treats NaN as equal to itself.
        if (redundant.compareTo(other.redundant) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSet.hashCode()
        result = 31 * result + targetByteSize.hashCode()
        result = 31 * result + redundant.hashCode()
        return result
    }
}
