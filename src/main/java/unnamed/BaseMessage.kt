/*
 * Base for messages that start with a message ID and a one-byte command. Incoming hex text goes
 * parse → setDataBytes, which reads the header and hands the remaining bytes to the subclass's
 * parseBody. Outgoing, toByteArray2 writes the header into a three-byte buffer.
 */
package unnamed

/**
 * 消息基类
 */
abstract class BaseMessage

constructor(
        /**
         * 消息ID
         */
        var messageId: Int = 0,

        /**
         * 消息类型
         */
        var cmd: Byte = 0.toByte()

) : Message {

    /**
     * 获取HEX字符串格式的消息
     */
    override fun toHexString(): String {
        return toByteArray().toHex()
    }

    /**
     * 获取消息头（消息ID与命令）的字节数组
     */
    fun toByteArray2(): ByteArray {
        // Three bytes: the ID written as hex through writeHex, then the command byte.
        val writer = ByteReader.allocate(3)

        // 第1位 [消息ID]
        writer.writeHex(this.messageId.toHexString(2))

        // 第2位 [命令]
        writer.writeByte(this.cmd)

        writer.finish()

        return writer.toBytes()
    }

    /** The header bytes under the names the frames call them. */
    fun headerBytes(): ByteArray = toByteArray2()
    fun header(): ByteArray = toByteArray2()

    fun headerText(): String = describe()

    /**
     * 消息头介绍信息
     */
    fun describe(): String {
        val idLine = "[1] 消息ID(messageId)=" + this.messageId + ";"
        val cmdLine = "[2] 消息类型(cmd)=" + this.cmd.toHexString() + ";"
        return idLine + "\n" + cmdLine + "\n"
    }


    /**
     * 将字节数组赋值到对象中的属性上
     */
    open fun setDataBytes(data: ByteArray): Boolean {
        val reader = ByteReader.wrap(data)
        // The first two bytes are read as a hex-valued ID and the next byte as cmd. Whatever is
        // left, possibly empty, is the body.
        this.messageId = reader.readBytes(2).toHexInt()
        this.cmd = reader.readByte()
        val data2: ByteArray = reader.toBytes()
        return this.parseBody(data2)
    }

    /**
     * 设置hex字符串格式的数据
     */
    override fun parse(str: String): Boolean {
        try {
            // Any exception from hex decoding, header reading or parseBody is printed and reported
            // as false rather than thrown.
            return setDataBytes(str.fromHex())
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 从字节数组转为属性值
     * [!] 子类需重写此方法
     */
    abstract fun parseBody(data: ByteArray): Boolean
}
