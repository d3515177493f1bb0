package unnamed

/** Frame 20D of ValidatorFactory (body of 21 bytes or more): task number, the rest kept unread. */
class TaskCardPacket : TaskBitsPacket(type = 2, code = 0x0D, minBytes = 21)
