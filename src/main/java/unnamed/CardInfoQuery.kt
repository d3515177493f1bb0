/*
 * A query with no parameters: encodes to the bare tag CCNCR, and decode accepts any input.
 */
package unnamed

/**
 * 查询手机卡信息 (CCNCR)
 */
class CardInfoQuery : ProtocolMessage() {
    override fun encode(): String {
        return "CCNCR"
    }

    override fun decode(str: String): Boolean {
        // 无参数
        return true
    }
    
    override fun toString(): String {
        return "查询手机卡信息(CCNCR) \n[0] 无参数"
    }
}
