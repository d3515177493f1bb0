package unnamed

/** Frame 20A of ValidatorFactory (body of 21 bytes or more): task number, the rest kept unread. */
class RouteTaskPacket : TaskBitsPacket(type = 2, code = 0x0A, minBytes = 21)
