package unnamed

/** Ocean760 frame of command 0x32 (MessageMatchers pattern ^\w{4}32, a body of 13 or more bytes), kept as raw bytes. */
class Message32(body: ByteArray = ByteArray(0)) : RawBodyMessage(cmd = 0x32, body = body)
