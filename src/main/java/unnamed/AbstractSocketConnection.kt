/*
 * Wraps a non-blocking SocketChannel with a receive buffer and a growable send buffer. Reads fill
 * the receive buffer and return its bytes. send appends under a lock and then flushes at once. A
 * flush writes what it can, then sets the key's interest to write if bytes remain, or to read if
 * none do. Any I/O failure or end of stream cancels the key and closes the channel before
 * throwing.
 */
package unnamed

import java.io.IOException
import java.nio.BufferOverflowException
import java.nio.ByteBuffer
import java.nio.channels.SelectionKey
import java.nio.channels.SocketChannel
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class AbstractSocketConnection(val channel: SocketChannel,
private val key: SelectionKey?,
private var sendBuffer: ByteBuffer,
private val receiveBuffer: ByteBuffer
): SocketConnection {
    /**
     * Reentrant, so flushSendBuffer can take it again while send already holds it.
     */
    private val lock: ReentrantLock = ReentrantLock()

    fun readToBuffer():Int {
        try {
            val read = channel.read(receiveBuffer)
            // A negative count means the peer closed the stream, while zero only means no bytes
            // were ready yet.
            if (read < 0) {
                close()
                throw EndOfStreamException("Read to buffer error End Of Stream ($read)")
            }
            return read
        } catch (e: IOException) {
            close()
            throw ConfigException(e.message)
        }
    }

    override fun readBytes(): ByteArray? {
        val read = readToBuffer()
        return if (read > 0) {
            val receiveBuffer = receiveBuffer.flip()
            remainingToUByteArray(receiveBuffer)
        } else {
            null
        }
    }

    override fun flush() {
        flushSendBuffer()
    }

    override fun send(data: ByteArray) {
        lock.withLock {
            val copy = data.copyOf()
            try {
                sendBuffer.put(copy)
            } catch (e: BufferOverflowException) {
                // Grow the buffer, keeping the data that is still waiting to be sent
                val newBuffer = ByteBuffer.allocate(sendBuffer.capacity() + data.size)
                // put(byte[]) copies nothing when it overflows, so the pending bytes are still in
                // write mode here. For example, capacity 8 holding 5 bytes plus 6 new ones gives a
                // 14-byte buffer holding 11.
                sendBuffer.flip()
                newBuffer.put(sendBuffer)
                newBuffer.put(copy)
                sendBuffer = newBuffer
            }
            flushSendBuffer()
        }

    }

    override fun close() {
        key?.cancel()
        if (channel.isOpen) channel.close()
    }

    fun flushSendBuffer() {
        lock.withLock {
            val sendBuffer = sendBuffer.flip()
            val remaining = sendBuffer.remaining()
            try {
                val write = channel.write(this.sendBuffer)
                if (write < remaining) {
                    // Partial write: wait until the channel is writable again
                    key?.interestOps(SelectionKey.OP_WRITE)
                } else {
                    key?.interestOps(SelectionKey.OP_READ)
                }
                // compact keeps the unwritten bytes and returns the buffer to write mode for the
                // next put.
                this.sendBuffer.compact()
            } catch (e: IOException) {
                close()
                throw ConfigException(e.message)
            }
        }
    }
}
