package unnamed

/** Frame 213 of ValidatorFactory (body of 4 bytes or more): task number, the rest kept unread. */
class ActionPacket : TaskBitsPacket(type = 2, code = 0x13, minBytes = 4)
