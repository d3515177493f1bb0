/*
 * The companion parseBody checks the code with checkIndex, then returns a new PacketDecoder.
 */
package unnamed

class PacketDecoder : Codec(), PacketEncoder {
    companion object : PacketDecoder2 {
        override fun parseBody(code: Int, data: ByteArray): PacketDecoder {
            checkIndex(code)
            return PacketDecoder()
        }
    }
}
