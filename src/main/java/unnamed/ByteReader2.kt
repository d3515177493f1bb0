/*
 * Reads a UByteArray in order through a cursor that starts at zero and only moves forward. Reading
 * past the end raises DecodeException.
 */
package unnamed

class ByteReader2(private val array: UByteArray) : ByteReader {
    private var position: Int = 0

    /**
     * 剩余可读字节数
     */
    fun remaining(): Int = array.size - position

    /**
     * 读取单个字节
     */
    override fun readByte(): UByte {
        if (position >= array.size) throw DecodeException()
        return array[position++]
    }

    /**
     * 读取指定长度的字节，如果数据不足则抛出异常
     */
    override fun readBytes(length: Int): UByteArray {
        try {
            // position advances only after the copy succeeds, so a failed read leaves the cursor
            // where it was.
            val byteArray = array.copyOfRange(position, position + length)
            position += length
            return byteArray
        } catch (e: IndexOutOfBoundsException) {
            throw DecodeException()
        }
    }

    /**
     * 读取剩余所有字节
     */
    fun readRemaining(): UByteArray = readBytes(remaining())
}
