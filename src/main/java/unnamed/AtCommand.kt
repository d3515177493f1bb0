/*
 * AtCommand models one AT command as a message. parse checks an incoming "AT+<cmd>" line and
 * records which of four modes it used, honouring each mode's capability flag and, for set,
 * isValidArgument. encode then builds the outgoing text from the current mode's formatter, and
 * toByteArray turns it into bytes. Because parse overwrites mode, encode reflects the last line
 * that parsed.
 */
package unnamed

abstract class AtCommand(
    val cmd: String,
    val desc: String = "",
    val testable: Boolean = true,
    val queryable: Boolean = true,
    val settable: Boolean = true,
    val executable: Boolean = true,
    var mode: CommandMode = CommandMode.TEST,
): Message {
    open fun getDefaultDesc(): String = ""

    open fun isValidArgument(str: String) : Boolean {
        return true
    }

    open fun encode(): String {
        // Only SET gives the formatter getDefaultDesc() as an argument; every other mode gets an
        // empty string.
        return mode.formatter.let { it(cmd, (if (mode == CommandMode.SET) getDefaultDesc() else "")) }
    }

    // Suffix after "AT+<cmd>": "=?" test, "?" query, "" execute, "=<arg>" set
    override fun parse(str: String): Boolean {
        val prefix = "AT+$cmd"
        if (!str.startsWith(prefix)) {
            return false
        }

        // The prefix test runs on the raw string but the suffix is taken after trimming, so a
        // trailing "\r\n" is dropped: "AT+X?\r\n" gives argStr "?".
        val argStr = str.trim().substringAfter(prefix)
        if (argStr == "=?") {
            if (!testable) {
                return false
            }

            mode = CommandMode.TEST
            return true
        }
        if (argStr == "?") {
            if (!queryable) {
                return false
            }

            mode = CommandMode.GET
            return true
        }
        if (argStr == "") {
            if (!executable) {
                return false
            }

            mode = CommandMode.EXEC
            return true
        }
        if (argStr.startsWith("=")) {
            if (!settable) {
                return false
            }

            val arg = argStr.substringAfter("=")
            // isValidArgument accepts everything unless overridden, so "AT+X=" sets SET with an
            // empty argument; "=?" never reaches here because it is matched first.
            if (!isValidArgument(arg)) {
                return false
            }

            mode = CommandMode.SET
            return true
        }

        // Any other suffix fails, e.g. cmd "X" with "AT+XY" leaves argStr "Y"; on every false
        // return mode keeps its previous value.
        return false
    }

    override fun toByteArray(): ByteArray {
        return encode().encodeToByteArray()
    }

    fun describe(): String {
        var info = "《天启》$desc(AT+$cmd)\n"
        info += "[1] 模式(mode)=${mode.displayName()};\n"

        return info
    }
}
