package unnamed

import okhttp3.internal.closeQuietly
import okhttp3.internal.ws.MessageDeflater
import okhttp3.internal.ws.WebSocketProtocol
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import java.io.Closeable
import java.io.IOException
import java.util.Random

/**
 * Writes frames to a web socket's sink.
 */
internal class WebSocketWriter(
  private val isClient: Boolean,
  val sink: BufferedSink,
  /** The [Random] to use to generate a mask for outgoing frames. */
  private val random: Random,
  private val perMessageDeflate: Boolean,
  private val noContextTakeover: Boolean,
  /**
   * Minimal size of payload to be compressed.
   */
  private val minimumDeflateSize: Long,
) : Closeable {
  private var closed = false

  private val sinkBuffer = sink.buffer

  private val messageBuffer = Buffer()
  /**
   * Only clients mask frames, so only they need a key and a cursor. Both are reused for every
   * frame.
   */
  private val maskKey: ByteArray? = if (isClient) ByteArray(4) else null
  private val maskCursor: Buffer.UnsafeCursor? = if (isClient) Buffer.UnsafeCursor() else null
  private var deflater: MessageDeflater? = null

  override fun close() {
    deflater?.let { _deflater ->
      _deflater.closeQuietly()
    }
    sink.closeQuietly()
  }

  /** Writes a ping control frame (opcode 9). */
  fun writePing(payload: ByteString) {
    writeControlFrame(9, payload)
  }

  /** Writes a pong control frame (opcode 10). */
  fun writePong(payload: ByteString) {
    writeControlFrame(10, payload)
  }

  /**
   * Send a close frame with optional code and reason.
   *
   * @param code Status code or `0`.
   * @param reason Reason for shutting down or `null`.
   */
  fun writeClose(code: Int, reason: ByteString?) {
    var payload = ByteString.EMPTY
    if (code != 0 || reason != null) {
      if (code != 0) {
        WebSocketProtocol.validateCloseCode(code)
      }
      val buffer = Buffer().apply {
        writeShort(code)
        if (reason != null) {
          write(reason)
        }
      }
      payload = buffer.readByteString()
    }

    try {
      // Opcode 8 is the close frame.
      writeControlFrame(8, payload)
    } finally {
      // Set even if the write throws, so nothing can be written after a close attempt.
      closed = true
    }
  }

  private fun writeControlFrame(opcode: Int, payload: ByteString) {
    if (closed) throw IOException("closed")

    val length = payload.size.toLong()
    // A control frame's length must fit the 7 bits of its second byte, so 125 is the most allowed.
    if (length > 125L) {
      throw IllegalArgumentException("Payload size must be less than or equal to 125")
    }

    // FIN bit plus the opcode.
    val b0 = 0x80 or opcode
    sinkBuffer.writeByte(b0)

    var b1 = 0
    if (isClient) {
      // Mask bit.
      b1 = b1 or 0x80
      sinkBuffer.writeByte(b1 or length.toInt())

      random.nextBytes(maskKey!!)
      sinkBuffer.write(maskKey)

      if (length > 0) {
        val payloadStart = sinkBuffer.size
        sinkBuffer.write(payload)

        // The cursor spans the whole sink buffer. Seeking to payloadStart masks only this payload
        // and not bytes buffered earlier.
        sinkBuffer.readAndWriteUnsafe(maskCursor!!)
        maskCursor.seek(payloadStart)
        WebSocketProtocol.toggleMask(maskCursor, maskKey)
        maskCursor.close()
      }
    } else {
      sinkBuffer.writeByte(b1 or length.toInt())
      sinkBuffer.write(payload)
    }

    sink.flush()
  }

  /**
   * Writes a message frame with the given [formatOpcode]. [data] is compressed when per-message
   * deflate is enabled and its size is at least [minimumDeflateSize].
   */
  @Throws(IOException::class)
  fun writeMessageFrame(formatOpcode: Int, data: ByteString) {
    if (closed) throw IOException("closed")

    // Copied first so that compression and masking never touch the caller's data.
    messageBuffer.write(data)

    // FIN bit plus the opcode.
    var b0 = formatOpcode or 0x80
    if (perMessageDeflate && data.size >= minimumDeflateSize) {
      val currentDeflater = deflater ?: run {
        val _deflater = MessageDeflater(noContextTakeover)
        deflater = _deflater
        _deflater
      }
      currentDeflater.deflate(messageBuffer)
      // RSV1 bit marks a compressed message.
      b0 = b0 or 0x40
    }

    // Read after deflating so the header states the size actually sent.
    val dataSize = messageBuffer.size

    sinkBuffer.writeByte(b0)
    var b1 = 0

    if (isClient) {
      // Mask bit.
      b1 = b1 or 0x80
    }

    // Longer lengths use marker 126 plus 2 bytes, or 127 plus 8 bytes. A 300-byte message gives
    // 0x7e, then 0x012c.
    if (dataSize <= 125L) { // 0..125
      sinkBuffer.writeByte(b1 or dataSize.toInt())
    } else if (dataSize <= 65535L) { // 126
      sinkBuffer.writeByte(b1 or 0x7e)
      sinkBuffer.writeShort(dataSize.toInt())
    } else { // 127
      sinkBuffer.writeByte(b1 or 0x7f)
      sinkBuffer.writeLong(dataSize)
    }

    if (isClient) {
      random.nextBytes(maskKey!!)
      sinkBuffer.write(maskKey)

      if (dataSize > 0) {
        messageBuffer.readAndWriteUnsafe(maskCursor!!)
        // messageBuffer holds only this message, so masking starts at offset 0.
        maskCursor.seek(0L)
        WebSocketProtocol.toggleMask(maskCursor, maskKey)
        maskCursor.close()
      }
    }

    // Drains exactly dataSize bytes, which leaves messageBuffer empty for the next message.
    sinkBuffer.write(messageBuffer, dataSize)

    sink.flush()
  }
}
