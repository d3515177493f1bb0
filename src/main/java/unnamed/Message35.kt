package unnamed

/** Ocean760 frame of command 0x35 (MessageMatchers pattern ^\w{4}35, a body of 4 bytes), kept as raw bytes. */
class Message35(body: ByteArray = ByteArray(0)) : RawBodyMessage(cmd = 0x35, body = body)
