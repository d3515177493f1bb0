/*
 * Builds and parses the BDTCK acknowledgement sentence: encode writes the sender and a zero-padded
 * four-digit index, and decode accepts only a valid sender and an index in 1..9999.
 */
package unnamed

data class AckMessage(
    var sender:String = "",
    var index:Int = 1
): ProtocolMessage(){
    override fun encode(): String {
        return "BDTCK,${sender},${index.toString().padStart(4,'0')}"
    }

    override fun decode(str: String): Boolean {
        val arr = str.split("*")[0].split(",")
        this.sender = arr[1]
        if (!PhoneNumberValidator.isValid(sender)) return false
        // The index is stored before the range check, so a value such as 10000 is kept even though
        // decode returns false.
        arr[2].toIntOrNull()?.let {
            index = it
            if (it in 1..9999){
                return true
            }
        }
        return false
    }

    override fun toString(): String {
        val s1 = "[1] 发信方ID(sender)=$sender;"
        val s2 = "[2] 入站序号(index)=$index;"
        return "通讯成功确认信息(BDTCK)\n$s1\n$s2\n"

    }
}
