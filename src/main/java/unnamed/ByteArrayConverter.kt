/*
 * Wraps a byte array's elements into an okio ByteString.
 */
package unnamed

import okio.ByteString

object ByteArrayConverter {
    fun toByteString(array: ByteArray): ByteString {
        return ByteString.of(*array)
    }
}
