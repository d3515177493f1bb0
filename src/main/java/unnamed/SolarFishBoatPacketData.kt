/*
 * Decodes and encodes a frame that opens with 0xFB, carries two flag bytes, then optional header
 * fields, then a run of sub-commands each prefixed by a one- or two-byte code. decodeFrame checks
 * the start byte and an XOR check over the whole input, uses the flag bits to pick which header
 * fields follow and how wide each code is, and fills the properties and array. toByteArray
 * rebuilds that layout from the properties and encodes it with the same CipherType. parse feeds a
 * hex string into decodeFrame, and equals and hashCode cover every property.
 */
package unnamed

/*
* 太阳能渔船终端设备上报数据帧，指令集中包含多条子指令
*/
class SolarFishBoatPacketData(
    var needReply: Boolean = false,
    var platformSource: Boolean = false,
    var encrypted: Boolean = false,
    var flag2Bytes: Boolean = false,
    var msgId: Int? = null,
    var total: Int? = null,
    var index: Int? = null,
    var sender: String? = null,
    var receiver: String? = null,
    var contentValidLength: Int? = null,
    var array: Array<Message> = arrayOf()
) : Message {
    /**
     * Hex of the freshly encoded frame, so it reflects the current properties rather than any
     * bytes last decoded.
     */
    override fun toHexString(): String {
        return ByteUtils.toHexString(toByteArray())
    }

    /**
     * Returns false at the first missing or bad piece, leaving properties already assigned in
     * place; array is replaced only on success, and a header field whose flag is clear keeps
     * whatever value it had before.
     */
    fun decodeFrame(data: ByteArray): Boolean {
        if (data.size < 5) {
            return false
        }
        val s = BinaryStream.wrap(data)
        if (s.readByte() != (0xFB).toByte()) {
            return false
        }
        // The check runs over the entire input, start byte included, before any field is read from
        // it.
        if (!ByteEncoder.verify(data, CipherType.XOR)) {
            return false
        }
        // Each bit is tested by index after reversing, so flagBits[0] is the last binary digit. The
        // flag layout has to mirror the 16 bits that toByteArray builds.
        val flagBits = ByteUtils.toBinaryString(s.readBytes(2)).reversed().toCharArray()
        this.needReply = flagBits[0] == '1'
        val hasSender = flagBits[1] == '1'
        this.platformSource = flagBits[2] == '1'
        val hasMsgId = flagBits[3] == '1'
        val hasTotal = flagBits[4] == '1'
        this.encrypted = flagBits[5] == '1'
        val hasContentLength = flagBits[6] == '1'
        this.flag2Bytes = flagBits[7] == '1'
        val hasReceiver = flagBits[8] == '1'
        // Header fields follow in a fixed order: msgId (2 bytes), total and index (1 byte each),
        // sender, receiver, then contentValidLength (2 bytes); each is read only when its flag is
        // set and enough bytes remain.
        if (hasMsgId) {
            if (s.remaining() < 2) return false
            msgId = ByteUtils.toIntValue(s.readBytes(2))
        }
        if (hasTotal) {
            if (s.remaining() < 2) return false
            total = ByteUtils3.toUnsignedInt(s.readByte())
            index = ByteUtils3.toUnsignedInt(s.readByte())
        }
        if (hasSender) {
            if (s.remaining() < 1) return false
            // A count byte n, then n bytes read as one number and stored as decimal text; a count
            // of 4 turns the next four bytes into the sender.
            val len = ByteUtils3.toUnsignedInt(s.readByte())
            if (len > s.remaining()) return false
            sender = ByteUtils.toLongValue(s.readBytes(len)).toString()
        }
        if (hasReceiver) {
            if (s.remaining() < 1) return false
            val len = ByteUtils3.toUnsignedInt(s.readByte())
            if (len > s.remaining()) return false
            receiver = ByteUtils.toLongValue(s.readBytes(len)).toString()
        }
        if (hasContentLength) {
            if (s.remaining() < 2) return false
            contentValidLength = ByteUtils.toIntValue(s.readBytes(2))
        }
        val list = mutableListOf<Message>()
        // Stops with one byte left, so the frame's final byte is never read as a sub-command.
        while (s.remaining() > 1) {
            val subCode = ByteUtils.toIntValue(s.readBytes(if (flag2Bytes) 2 else 1))
            if (subCode == 0x07) {
                val warningReport = WarningReport()
                if (s.remaining() < 4 || s.position() + 3 >= data.size) return false
                // The length is taken from bits of the two bytes two and three ahead, peeked in
                // data without moving the stream; the added 4 covers the four bytes from the
                // current position through that field, so the read takes the whole sub-command. A
                // field value of 10 reads 14 bytes.
                val c7Length = ByteUtils.toIntValue(ByteUtils.extractBits(byteArrayOf(data[s.position() + 2], data[s.position() + 3]), 1, 15)) + 4
                if (c7Length < 4 || c7Length > s.remaining()) return false
                val bytes = s.readBytes(c7Length)
                if (warningReport.decode(bytes)) {
                    list.add(warningReport)
                } else {
                    println("解析C7指令失败，内容=${ByteUtils.toHexString(bytes)}")
                    return false
                }
                continue
            } else if (subCode == 0x09) {
                val packetC9 = PacketC9()
                // C9 has a fixed 19-byte body.
                if (s.remaining() < 19) return false
                val bytes = s.readBytes(19)
                if (packetC9.decodeFrame(bytes)) {
                    list.add(packetC9)
                } else {
                    println("解析C9指令失败，内容=${ByteUtils.toHexString(bytes)}")
                    return false
                }
                continue
            } else if (subCode == 0x11) {
                // C11 (0x11) here and C14 (0x14) below each take exactly one body byte.
                val deviceStatus = DeviceStatusPacket()
                if (s.remaining() < 1) return false
                val bytes = s.readBytes(1)
                if (deviceStatus.parseFrame(bytes)) {
                    list.add(deviceStatus)
                } else {
                    return false
                }
                continue
            } else if (subCode == 0x14) {
                val functionType = FunctionTypeCode()
                if (s.remaining() < 1) return false
                val bytes = s.readBytes(1)
                if (functionType.matchBytes(bytes)) {
                    list.add(functionType)
                } else {
                    return false
                }
                continue
            } else if (subCode == 0x65) {
                val packetC101 = PacketC101()
                if (s.remaining() < 1 || s.position() >= data.size) return false
                // The first body byte, peeked without advancing, counts two-byte units, and the +1
                // includes that count byte in the read; a count of 3 reads 7 bytes.
                val c101Length = ByteUtils3.toUnsignedInt(data[s.position()]) * 2 + 1
                if (c101Length > s.remaining()) return false
                val bytes = s.readBytes(c101Length)
                if (packetC101.decodeFrame(bytes)) {
                    list.add(packetC101)
                } else {
                    println("解析C101指令失败，内容=${ByteUtils.toHexString(bytes)}")
                    return false
                }
                continue
            } else {
                // An unknown code ends the loop yet still returns true, so array holds only the
                // sub-commands decoded before it and the rest of the bytes are ignored.
                val hexStr = subCode.toString(16)
                val hex = hexStr.padStart(2, '0')
                println("遇到未支持指令类型: C${subCode}(0x${hex})，停止解析")
                break
            }
        }
        this.array = list.toTypedArray()
        return true
    }

    /**
     * Compares every property, with array compared element by element through each Message's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null == other || this::class.java != other::class.java) return false
        other as SolarFishBoatPacketData
        if (needReply != other.needReply) return false
        if (platformSource != other.platformSource) return false
        if (encrypted != other.encrypted) return false
        if (flag2Bytes != other.flag2Bytes) return false
        if (msgId != other.msgId) return false
        if (total != other.total) return false
        if (index != other.index) return false
        if (sender != other.sender) return false
        if (receiver != other.receiver) return false
        if (contentValidLength != other.contentValidLength) return false
        if (!array.contentEquals(other.array)) return false
        return true
    }

    /**
     * Uses the same properties as equals; a null Int contributes 0, the same as a stored 0.
     */
    override fun hashCode(): Int {
        var result = needReply.hashCode()
        result = 31 * result + platformSource.hashCode()
        result = 31 * result + encrypted.hashCode()
        result = 31 * result + flag2Bytes.hashCode()
        result = 31 * result + (msgId ?: 0)
        result = 31 * result + (total ?: 0)
        result = 31 * result + (index ?: 0)
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + (receiver?.hashCode() ?: 0)
        result = 31 * result + (contentValidLength ?: 0)
        result = 31 * result + array.contentHashCode()
        return result
    }

    /**
     * Any exception, from hex decoding or from decodeFrame, is printed and turned into false.
     */
    override fun parse(str: String): Boolean {
        try {
            val bytes = str.decodeHex()
            return decodeFrame(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Writes the frame in the order decodeFrame reads it: start byte, flags, optional header
     * fields, then each sub-command's code and body.
     */
    override fun toByteArray(): ByteArray {
        val list = mutableListOf<Byte>()
        list.add((0xFB).toByte())
        val bits = "0".repeat(16).toMutableList()
        if (needReply) bits[0] = '1'
        if (sender != null) bits[1] = '1'
        if (platformSource) bits[2] = '1'
        if (msgId != null) bits[3] = '1'
        if (total != null) bits[4] = '1'
        if (encrypted) bits[5] = '1'
        if (contentValidLength != null) bits[6] = '1'
        if (flag2Bytes) bits[7] = '1'
        if (receiver != null) bits[8] = '1'
        // List index i holds flag bit i; reversing the joined string puts index 0 at the last,
        // least significant digit.
        val str = bits.joinToString("").reversed()
        list.addAll(str.decodeBinary().toList())
        if (msgId != null) list.addAll(msgId!!.toBytes(2).toList())
        if (total != null && index != null) {
            list.add(total!!.toBytes(1)[0])
            list.add(index!!.toBytes(1)[0])
        }
        if (sender != null) {
            // sender and receiver must be numeric strings, because toLong throws otherwise.
            // A length byte first, as decodeFrame reads it.
            list.add(4)
            list.addAll(VarLengthBytes.toMinimalBytes(sender!!.toLong(), 4).toList())
        }
        if (receiver != null) {
            list.add(4)
            list.addAll(VarLengthBytes.toMinimalBytes(receiver!!.toLong(), 4).toList())
        }
        if (contentValidLength != null) {
            list.addAll(contentValidLength!!.toBytes(2).toList())
        }
        // Each sub-command is written as its code in codeWidth bytes followed by its own bytes; 7,
        // 9, 17, 20 and 101 are the decimal forms of the codes decodeFrame dispatches on.
        val codeWidth = if (flag2Bytes) 2 else 1
        for (command in this.array) {
            if (command is WarningReport) {//C7
                list.addAll(7.toBytes(codeWidth).toList())
            } else if (command is PacketC9) {//C9
                list.addAll(9.toBytes(codeWidth).toList())
            } else if (command is DeviceStatusPacket) {//C11
                list.addAll(17.toBytes(codeWidth).toList())
            } else if (command is FunctionTypeCode) {//C14
                list.addAll(20.toBytes(codeWidth).toList())
            } else if (command is PacketC101) {//C101
                list.addAll(101.toBytes(codeWidth).toList())
            }
            list.addAll(command.toByteArray().toList())
        }
        // Passes the frame through ByteEncoder.encode with CipherType.XOR, the counterpart of the
        // verify call in decodeFrame.
        return ByteEncoder.encode(list.toByteArray(), CipherType.XOR)
    }

    override fun toString(): String {
        return buildString {
            appendLine("太阳能渔船终端设备上报数据(SolarEnergyFishBoatPacketData)")
            appendLine("[1] 是否回复(needReply)=${if (needReply) "是" else "否"};")
            appendLine("[2] 信息发起方类型(platform)=${if (platformSource) "平台端" else "设备端"};")
            appendLine("[3] 是否加密(encrypted)=${if (encrypted) "是" else "否"};")
            appendLine("[4] 指令长度(flag2Bytes)=${if (flag2Bytes) "2" else "1"}字节;")
            appendLine("[5] 消息编号(msgId)=$msgId;")
            appendLine("[6] 分包总包数(total)=$total;")
            appendLine("[7] 当前分包编号(index)=$index;")
            appendLine("[7] 发送方身份信息(sender)=$sender;")
            appendLine("[8] 接收方身份信息(receiver)=$receiver;")
            appendLine("[9] 指令内容有效长度(contentValidLength)=$contentValidLength;")
            appendLine("[10] 指令集(array)=")
            var i = 0
            for (value in array) {
                i++
                val str = value.toString().replace("\n", "\n   ")
                appendLine("[10.$i] $str")
            }
        }
    }
}
