package unnamed

/** Frame 20C of ValidatorFactory (body of exactly 21 bytes): task number, the rest kept unread. */
class CardCommandMessage : TaskBitsPacket(type = 2, code = 0x0C, minBytes = 21)
