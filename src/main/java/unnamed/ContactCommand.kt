/*
 * Carries a contact name and phone number as a text command. Encode joins them after the CCLXW
 * tag, and parse accepts a line only when both fields are present and non-empty and the number
 * passes PhoneNumberValidator.
 */
package unnamed

class ContactCommand(
    var name: String = "",
    var number: String = ""
) : unnamed.ProtocolMessage() {

    override fun encode(): String {
        return "CCLXW,$name,$number"
    }

    override fun parse(str: String): Boolean {
        val items = str.split("*")
        val body = items[0].split(",")
        if (body.size < 3) return false
        // The name is stored before the number checks run, so a false return can still leave the
        // name changed.
        name = body[1]
        if (name.isEmpty()) return false
        number = body[2]
        if (number.isEmpty()) return false
        if (!PhoneNumberValidator.isValid(number)) return false
        return true
    }

    override fun toString(): String {
        val b1 = "[1] 人员名称(name)=$name;"
        val b2 = "[2] 号码(number)=$number;"
        return "设置联系人(CCLXW)\n$b1\n$b2\n"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactCommand) return false

        if (name != other.name) return false
        if (number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + number.hashCode()
        return result
    }
}
