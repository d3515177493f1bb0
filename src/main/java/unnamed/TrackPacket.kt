package unnamed

/** Frame 3-06 of ValidatorFactory (a body of one byte or more), kept as raw hex. */
class TrackPacket(hexString: String = "") : RawHexPacket(type = 3, code = 6, bodySizes = 1..Int.MAX_VALUE, hexString = hexString)
