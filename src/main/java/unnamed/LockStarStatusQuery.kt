/*
 * Lock-star status query encoded as the bare word CCSXC; it has no fields, and parse returns true
 * for every input.
 */
package unnamed

/**
 * 锁星状态查询(CCSXC)
 *
 */
class LockStarStatusQuery : ProtocolMessage() {
    override fun encode(): String {
        return "CCSXC"
    }

    override fun parse(command: String): Boolean {
        return true
    }

    override fun toString(): String {
        return "锁星状态查询(CCSXC) \n" +
                "[0] 无参数"
    }
}
