package unnamed

/** Frame 20F of ValidatorFactory (body of 18 bytes or more): task number, the rest kept unread. */
class LocationTaskPacket : TaskBitsPacket(type = 2, code = 0x0F, minBytes = 18)
