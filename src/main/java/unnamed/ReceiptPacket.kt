package unnamed

/** Frame 1-09 of ValidatorFactory (an empty body allowed), kept as raw hex. */
class ReceiptPacket(hexString: String = "") : RawHexPacket(type = 1, code = 9, bodySizes = 0..Int.MAX_VALUE, hexString = hexString)
