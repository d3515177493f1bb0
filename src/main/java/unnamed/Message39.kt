package unnamed

/** Ocean760 frame of command 0x39 (MessageMatchers pattern ^\w{4}39, a body of 19 or more bytes), kept as raw bytes. */
class Message39(body: ByteArray = ByteArray(0)) : RawBodyMessage(cmd = 0x39, body = body)
