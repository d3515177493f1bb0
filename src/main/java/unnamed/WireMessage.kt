/*
 * The companion parser checks the given number, reads a length from the data and builds a
 * WireMessage from that length.
 */
package unnamed

class WireMessage(b: Int) : AbstractPropertyWriter(b), PacketEncoder {


    public companion object Parser : PacketDecoder2 {
        override fun parse(b: Int, data: ByteArray): WireMessage {
            validate(b)

            val reader = ByteReader2(data)
            val f = readLength(reader)

            return WireMessage(f)
        }
    }
}
