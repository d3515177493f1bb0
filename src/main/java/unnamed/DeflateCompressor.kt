package unnamed

import java.io.Closeable
import java.util.zip.Deflater

/**
 * 过程压缩器
 */
class DeflateCompressor(
    /** 为 true 时每次压缩前重置 deflater，不保留上下文 */
    private val noContextTakeover: Boolean,
) : Closeable {

    private val buffer = Buffer2()

    // 默认压缩级别, nowrap 模式输出不带 zlib 头的原始 deflate 数据
    private val deflater = Deflater(-1, true)
    private val deflaterSink = DeflaterSink2(buffer, deflater)

    override fun close() {
        deflaterSink.close()
    }

    fun compress(buffer: Buffer2) {
        // The previous result must have been fully moved out to the caller.
        require(this.buffer.size == 0L)
        // Without a reset, later output may refer back to earlier input, and the receiver would
        // need that shared history.
        if (noContextTakeover) {
            // 不保留上下文, 重置 deflater
            deflater.reset()
        }
        // 写入内部压缩队列
        deflaterSink.write(buffer, buffer.size)
        // 立即输出
        deflaterSink.flush()
        // The 4-byte flush tail is dropped. Output without it gets one 0x00 byte appended instead.
        if (this.buffer.endsWith(DEFLATE_TAIL)) {
            // 截断尾部的4个字节
            val newSize = this.buffer.size - 4
            this.buffer.readAndWriteUnsafe().use {
                it.resizeBuffer(newSize)
            }
        }
        else {
            // 不以 DEFLATE_TAIL 结尾时补一个 0x00
            this.buffer.writeByte(0)
        }
        // The caller's buffer receives the compressed bytes, which empties the internal buffer for
        // the next call.
        buffer.write(this.buffer, this.buffer.size)
    }

    /**
     * 判断缓冲区是否以 suffix 结尾
     */
    private fun Buffer2.endsWith(suffix: ByteString2): kotlin.Boolean {
        return rangeEquals(size - suffix.size, suffix)
    }

}
