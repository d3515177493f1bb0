/*
 * Decodes a ping response: once the header passes, any payload byte makes the packet malformed.
 */
package unnamed

class PingResp : Codec(), PingRespPacket {

   companion object : PacketDecoder {

      override fun decode(header: Int, data: UByteArray): PingResp {
         validateHeader(header)

         if (data.isNotEmpty()) {
            throw ProtocolException(ReasonCode.MALFORMED_PACKET)
         }

         return PingResp()
      }
   }
}
