/*
 * Models the bare AT wake-up command, which is sent as "AT" plus CRLF.
 */
package unnamed

/**
 * ✴ AT指令
 */
class WakeUpAtCommand: Message {
    fun getCommand(): String {
        return "AT\r\n"
    }

    override fun parse(str: String): Boolean {
        // trim strips CRLF, so an echoed "AT\r\n" still matches.
        return str.trim() == "AT"
    }

    override fun toByteArray(): ByteArray {
        return getCommand().encodeToByteArray()
    }

    override fun toString(): String {
        return "《天启》 AT唤醒命令 \n[0] 无参数"
    }

}
