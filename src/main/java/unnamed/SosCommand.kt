package unnamed

data class SosCommand(
    var address: String = "",
    var frequency: Int = 0
) : ProtocolMessage() {

    override fun encode(): String = "CCSOS,$address,$frequency"

    override fun decode(str: String): Boolean {
        // Anything from the first '*' on is dropped; fewer than three comma fields returns false.
        val split = str.split("*")[0].split(",")
        if (split.size < 3) return false
        // The raw field is kept even when it is not a number
        this.address = split[1]
        if (address.toLongOrNull() == null) return false
        // When the field is not an integer, frequency keeps its previous value.
        this.frequency = split[2].toIntOrNull() ?: return false
        return true
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("设置SOS(CCSOS)")
        sb.appendLine("[1] 目标地址(address)=$address;")
        sb.appendLine("[2] SOS频度，单位秒(frequency)=$frequency 秒;")
        return sb.toString()
    }

}
