/*
 * Copies a buffer's remaining bytes into a UByteArray, then clears the buffer.
 */
package unnamed

import java.nio.ByteBuffer

object ByteBufferUtils {
    fun ByteBuffer.remainingToUByteArray(): UByteArray {
        val array = ByteArray(remaining())
        get(array, 0, array.size)
        clear()
        return array.copyOf().asUByteArray()
    }
}
