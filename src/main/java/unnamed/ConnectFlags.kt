/*
 * Packs and unpacks the connect flags byte, bit 7 down to bit 0. encode shifts each flag into its
 * fixed bit and masks it. decode reads the bits back. It throws a MALFORMED_PACKET
 * ProtocolException when the reserved bit is set, or when the will QoS and retain bits conflict
 * with the will flag.
 */
package unnamed

data class ConnectFlags(

   val userNameFlag: Boolean,
   val passwordFlag: Boolean,
   val willRetain: Boolean,
   val willQos: QualityOfService,
   val willFlag: Boolean,
   val cleanStart: Boolean,
   // Bit 0: Reserved
   val reserved: Boolean,
) {
   /**
    * Each field is shifted and masked into its own bit. For example, only userNameFlag and
    * cleanStart set gives 0x80 or 0x02 = 0x82. Will QoS takes the two bits 0x18.
    */
   fun encode(): UInt {
      return (userNameFlag.toInt() shl 7 and 0x80 or
            (passwordFlag.toInt() shl 6 and 0x40) or
            (willRetain.toInt() shl 5 and 0x20) or
            (willQos.bits() shl 3 and 0x18) or
            (willFlag.toInt() shl 2 and 0x04) or
            (cleanStart.toInt() shl 1 and 0x02) or
            reserved.toInt())
         .toUInt()
   }

   companion object {

      fun decode(flags: Int): ConnectFlags {

         // Bit 0 must be clear, so a decoded value always has reserved false.
         val reserved = flags and 1 == 1
         if (reserved) {
            throw ProtocolException(ReasonCode.MALFORMED_PACKET)
         }

         val willFlag = flags shr 2 and 1 == 1
         // The two bits at positions 3 and 4 give a value of 0 to 3.
         val willQosInt = flags shr 3 and 3
         val willRetain = flags shr 5 and 1 == 1

         if (willFlag) {
            // willFlag = true
            if (willQosInt == 3) {
               throw ProtocolException(ReasonCode.MALFORMED_PACKET)
            }
         } else {
            // willFlag = false
            if (willQosInt != 0) {
               throw ProtocolException(ReasonCode.MALFORMED_PACKET)
            }
            if (willRetain) {
               throw ProtocolException(ReasonCode.MALFORMED_PACKET)
            }
         }

         val userNameFlag = flags shr 7 and 1 == 1
         val passwordFlag = flags shr 6 and 1 == 1

         // The checks above leave only 0 here without willFlag, and 0 to 2 with it.
         val willQos = QualityOfService.fromBits(willQosInt)!!
         val cleanStart = flags shr 1 and 1 == 1

         return ConnectFlags(
            userNameFlag = userNameFlag,
            passwordFlag = passwordFlag,
            willRetain = willRetain,
            willQos = willQos,
            willFlag = willFlag,
            cleanStart = cleanStart,
            reserved = reserved
         )
      }
   }
}
