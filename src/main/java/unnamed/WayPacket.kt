package unnamed

/** Frame 1-07 of ValidatorFactory (a body of one byte or more), kept as raw hex. */
class WayPacket(hexString: String = "") : RawHexPacket(type = 1, code = 7, bodySizes = 1..Int.MAX_VALUE, hexString = hexString)
