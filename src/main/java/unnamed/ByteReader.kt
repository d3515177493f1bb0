package unnamed

/**
 * Byte buffer the frame codecs read and write, with the position/limit rules of
 * java.nio.ByteBuffer: reads and writes advance [position]; finish/flush/flip set the limit to the
 * written length and go back to the start, so toByteArray then gives what was written, and on a
 * wrapped array it gives what is left to read.
 */
class ByteReader private constructor(private var data: ByteArray) {
    var position: Int = 0
    private var limit: Int = data.size

    /** Bytes left between the position and the limit. */
    val remainder: Int get() = limit - position

    companion object {
        fun wrap(data: ByteArray) = ByteReader(data)
        fun of(data: ByteArray) = ByteReader(data)
        fun reader(data: ByteArray) = ByteReader(data)
        fun readable(data: ByteArray) = ByteReader(data)
        fun from(data: ByteArray) = ByteReader(data)
        fun fromBytes(data: ByteArray) = ByteReader(data)
        fun allocate(size: Int) = ByteReader(ByteArray(size))
        fun create(size: Int) = ByteReader(ByteArray(size))
        fun writer(size: Int) = ByteReader(ByteArray(size))
        fun createWriter(size: Int) = ByteReader(ByteArray(size))
        fun withCapacity(size: Int) = ByteReader(ByteArray(size))
    }

    fun position(): Int = position
    fun remaining(): Int = remainder
    fun hasRemaining(): Boolean = remainder > 0

    fun seek(newPosition: Int) {
        // Past the limit would make the next read fail; refused here like ByteBuffer.position.
        if (newPosition < 0 || newPosition > limit) throw IndexOutOfBoundsException("position $newPosition, limit $limit")
        position = newPosition
    }

    @JvmName("movePosition")
    fun setPosition(newPosition: Int) = seek(newPosition)
    fun skip(count: Int) = seek(position + count)
    fun rewind() = seek(0)

    fun readBytes(count: Int): ByteArray {
        if (count < 0 || count > remainder) throw IndexOutOfBoundsException("read $count, remaining $remainder")
        return data.copyOfRange(position, position + count).also { position += count }
    }

    fun read(count: Int): ByteArray = readBytes(count)
    fun readByteArray(count: Int): ByteArray = readBytes(count)
    fun readByte(): Byte = readBytes(1)[0]
    fun readUByte(): Int = readByte().toInt() and 0xFF
    fun readUnsignedByte(): Int = readUByte()

    /** Reads every byte left. */
    fun readRemaining(): ByteArray = readBytes(remainder)
    fun readRest(): ByteArray = readRemaining()

    /** The bytes left, without moving the position. */
    fun remainingBytes(): ByteArray = data.copyOfRange(position, limit)
    fun toByteArray(): ByteArray = remainingBytes()
    fun toBytes(): ByteArray = remainingBytes()

    /** The whole backing array. */
    fun array(): ByteArray = data.copyOf()

    fun writeBytes(bytes: ByteArray) {
        if (bytes.size > remainder) throw IndexOutOfBoundsException("write ${bytes.size}, remaining $remainder")
        bytes.copyInto(data, position)
        position += bytes.size
    }

    fun write(bytes: ByteArray) = writeBytes(bytes)
    fun writeByte(b: Byte) = writeBytes(byteArrayOf(b))
    fun writeHex(hex: String) = writeBytes(hex.hexToBytes())

    /** Sets the limit to what was written and goes back to the start. */
    fun flip() {
        limit = position
        position = 0
    }

    fun finish() = flip()
    fun flush() = flip()

    /** Cuts the backing array to what was written, so array() gives only that. */
    fun resizeToWritePosition() {
        data = data.copyOf(position)
        flip()
    }
}

typealias ByteReader3 = ByteReader
typealias BinaryStream = ByteReader
typealias ByteStream = ByteReader
typealias DataBuffer = ByteReader
typealias BytesBuffer = ByteReader
typealias ByteCursor = ByteReader
typealias BinaryBuffer = ByteReader

/** The 14-byte position block of the frames (LocationReport, BuoyDataPacket ...). */
typealias LocationData = GpsFix
