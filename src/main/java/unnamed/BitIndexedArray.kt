/*
 * Stores up to ten ints, with a bit mask marking which indices hold a set value so that unset
 * slots can report a fallback. setValue sets both the bit and the value, copyFrom copies only the
 * other array's set slots, and count reports the number of set bits.
 */
package unnamed

/**
 * 按位记录已设置位置的定长整型数组
 */
class BitIndexedArray {
    var mask: Int = 0
    private val values = IntArray(10)

    /**
     * Each getter tests the bit for its index (2 is bit 1, 0x10 is bit 4, 8 is bit 3) and returns
     * a fixed fallback when that bit is clear.
     */
    val slot1: Int
        get() = if ((mask and 2) != 0) {
            values[1]
        } else {
            -1
        }
    val slot4: Int
        get() = if ((mask and 0x10) != 0) {
            values[4]
        } else {
            65_535
        }
    val slot3: Int
        get() = if ((mask and 8) != 0) {
            values[3]
        } else {
            2_147_483_647
        }

    fun slot5OrDefault(default: Int) = if ((mask and 0x20) != 0) {
        values[5]
    } else {
        default
    }

    /**
     * 检查指定位置是否有值
     */
    fun hasValue(position: Int): Boolean {
        return (mask and (1 shl position)) != 0
    }

    /**
     * 获取指定位置的值
     */
    fun valueAt(position: Int): Int {
        return values[position]
    }

    /**
     * 合并另一个 BitIndexedArray 中已设置的值
     */
    fun copyFrom(other: BitIndexedArray) {
        for (i in 0 until 10) {
            if (other.hasValue(i)) {
                setValue(i, other.valueAt(i))
            }
        }
    }

    fun setValue(index: Int, value: Int): BitIndexedArray = apply {
        // An index outside 0..9 is ignored, so the mask and the values stay unchanged.
        if (index in values.indices) {
            mask = mask or (1 shl index)
            values[index] = value
        }
    }

    /**
     * 获取设置的值的数量
     */
    fun count(): Int {
        return Integer.bitCount(mask)
    }

    companion object
}
