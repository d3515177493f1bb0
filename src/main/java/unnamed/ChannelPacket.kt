package unnamed

/** Frame 1-05 of ValidatorFactory (a body of one byte or more), kept as raw hex. */
class ChannelPacket(hexString: String = "") : RawHexPacket(type = 1, code = 5, bodySizes = 1..Int.MAX_VALUE, hexString = hexString)
