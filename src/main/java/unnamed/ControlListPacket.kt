package unnamed

/** Frame 1-0C of ValidatorFactory (a body of one byte or more), kept as raw hex. */
class ControlListPacket(hexString: String = "") : RawHexPacket(type = 1, code = 12, bodySizes = 1..Int.MAX_VALUE, hexString = hexString)
