/*
 * Encodes and decodes a binary frame made of a fixed header, a bit-packed head (length, version,
 * id, receipt flag, type, code, 5-byte sequence) and a body that subclasses supply through
 * buildBody and parseBody. toByteArray builds the head as a string of binary digits, appends the
 * body and runs the whole frame through ByteEncoder with XOR. decodeFrom checks the frame, fills
 * the mutable fields and rejects frames whose type or code differ from this instance's. parse
 * takes hex text and turns any exception into false.
 */
package unnamed

/**
 * 消息包基类。
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class BasePacket(
    /**
     * 版本号。
     */
    var version: Int = 0,
    /**
     * 信息标识。
     */
    var id: Int = 0,
    /**
     * 是否需要回执。
     */
    var needReceipt: Boolean = false,
    /**
     * 类型。
     */
    val type: Int,
    /**
     * 操作码
     */
    val code: Int,
    /**
     * 序列号。
     */
    var sequence: Long = 0L
) : Message {

    /**
     * Leading bytes of every frame; decodeFrom rejects data whose first four bytes differ.
     */
    companion object {
        /**
         * 标志（YJGY）。
         */
        private val header: ByteArray = "594A4759".toHexBinary()
    }

    fun encodeToHex(): String {
        return toByteArray().toHexString()
    }

    /**
     * 生成便于阅读的报文描述。
     */
    fun describe(): String {
        val title = "《应急规约》${typeName()}-${codeName()}(${this::class.simpleName})"
        return buildString {
            appendLine(title)
            appendLine("[1] 版本号(version)=$version;")
            appendLine("[2] 信息编号(id)=$id;")
            appendLine("[3] 回执标识(needReceipt)=$needReceipt;")
            appendLine("[4] 操作类型(type)=$type,${typeName()};")
            appendLine("[5] 操作码(code)=$code,${codeName()};")
            appendLine("[6] 序列号(sequence)=$sequence;")
        }
    }

    /**
     * 操作码名称，找不到时为“未知”。
     */
    fun codeName(): String {
        // Looks up the code only inside the matching type's list, so one code number can carry
        // different labels under different types.
        return OperationType.entries.firstOrNull { it.value == type }
            ?.codes
            ?.firstOrNull { it.value == code }
            ?.label ?: "未知"
    }

    /**
     * 操作类型名称，找不到时为“未知”。
     */
    fun typeName(): String {
        return OperationType.entries.firstOrNull { it.value == type }?.label ?: "未知"
    }

    open fun decodeFrom(data: ByteArray): Boolean {
        if (data.size < 16) return false
        if (!ByteEncoder.isEncoded(data, EncodeType.XOR)) return false

        val stream = BinaryStream.wrap(data)
        if (!stream.readBytes(4).contentEquals(header)) return false

        // The first 14 bits after the header count the bits of the whole frame, so a 20-byte frame
        // must carry 160.
        val head = bytesToInt(stream.readBytes(2).sliceBits(0, 14))

        if (head != data.size * 8) return false
        // 字段按位紧凑排列，回退一个字节以读取与上一字段共用的部分
        stream.position -= 1

        // Version is bits 6..9 of bytes 5–6, directly after the length; id then takes bits 2..13
        // of bytes 6–7.
        version = bytesToInt(stream.readBytes(2).sliceBits(6, 4))

        stream.position -= 1
        id = bytesToInt(stream.readBytes(2).sliceBits(2, 12))

        stream.position -= 1
        // The 0x2 mask reads the receipt bit; type is read from the low nibble of the next byte,
        // which skips the five zero bits.
        needReceipt = (stream.readByte().toInt() and 0x2) == 2

        val packetType = bytesToInt(stream.readBytes(1).sliceBits(4, 4))
        if (packetType != type) return false

        val packetCode = stream.readByte().toUnsignedInt()
        if (packetCode != code) return false

        sequence = bytesToLong(stream.readBytes(5))

        // The final byte is not passed to parseBody.
        return parseBody(stream.readBytes(stream.remainder - 1))
    }

    override fun parse(str: String): Boolean {
        return runCatching {
            decodeFrom(str.toHexBinary())
        }.getOrDefault(false)
    }

    override fun toByteArray(): ByteArray {
        val body = buildBody()
        // A 4-byte body gives 128 + 32 = 160 bits, and only the low 14 bits are kept.
        val total = (128 + body.size * 8).toBytes(2).toBinaryString().substring(2)
        val s1 = version.toByte().toBinary().substring(4)
        val s2 = id.toBytes(2).toBinaryString().substring(4)
        val s3 = "${total}${s1}${s2}${if (needReceipt) "1" else "0"}00000${type.toByte().toBinary().substring(4)}${code.toByte().toBinary()}${sequence.toDefaultBytes(5).toBinaryString()}"
        val message = header + s3.asBinary() + body

        return ByteEncoder.encode(message, EncodeType.XOR)
    }

    /**
     * 构造数据体字节数组。
     */
    abstract fun buildBody(): ByteArray

    /**
     * 解析数据体。
     */
    abstract fun parseBody(byteArray: ByteArray): Boolean

}
