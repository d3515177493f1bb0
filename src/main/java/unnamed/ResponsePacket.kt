package unnamed

/** Frame 1-0B of ValidatorFactory (a body of exactly one byte), kept as raw hex. */
class ResponsePacket(hexString: String = "") : RawHexPacket(type = 1, code = 11, bodySizes = 1..1, hexString = hexString)
