package unnamed

/** Frame 206 of ValidatorFactory (body of exactly 4 bytes): task number, the rest kept unread. */
class UserCardPacket : TaskBitsPacket(type = 2, code = 0x06, minBytes = 4)
