/*
 * Builds and parses the CCSDW sentence, which either reads or sets the positioning mode. encode
 * writes the read/set flag and adds the mode value only when setting. decode drops anything from
 * '*' onward, splits the rest on commas and fills the same two fields back in.
 */
package unnamed

/**
 * 读取或设置定位模式
 *
 * @param set 模式：读取 / 设置
 * @param mode 设置后的定位模式
 */
class LocationModeSetting(
    var set: Boolean = false,
    var mode: LocationMode2 = LocationMode2.BD_RNSS
) : ProtocolMessage() {
    override fun encode(): String {
        return "CCSDW," +
                "${if (this.set) "1" else "0"}," + // 模式
                (if (this.set) mode.value else "") // 定位模式
    }

    override fun decode(str: String): Boolean {
        val sp1 = str.split("*")[0].split(",")
        this.set = sp1[1].toBooleanFlag()
        if (this.set) {
            // In read mode the third field is ignored and mode keeps its previous value. When
            // setting, an unknown mode value makes decode return false, but set has already been
            // overwritten by then.
            this.mode = sp1[2].findByValue(LocationMode2.entries) ?: return false
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationModeSetting) return false

        if (this.set != other.set) return false
        if (this.mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = set.hashCode()
        result = 31 * result + mode.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            appendLine("读取或设置定位模式(CCSDW)")
            appendLine("[1] 模式(isSet)=${if (set) "设置" else "读取"};")
            appendLine("[2] 定位模式(mode)=${mode.describe};")
        }
    }
}
