package unnamed

/** Frame 3-09 of ValidatorFactory (a body of one byte or more), kept as raw hex. */
class FrequencyListPacket(hexString: String = "") : RawHexPacket(type = 3, code = 9, bodySizes = 1..Int.MAX_VALUE, hexString = hexString)
