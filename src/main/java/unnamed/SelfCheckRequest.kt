package unnamed

class SelfCheckRequest : ProtocolMessage() {


    override fun encode(): String {
        return "CCHDA"
    }

    /**
     * The command has no parameters, so any input is accepted and none of it is read.
     */
    override fun parse(str: String): Boolean {
        return true
    }

    override fun toString(): String {
        return "请求设备自检(CCHDA) \n[0] 无参数"
    }

}
