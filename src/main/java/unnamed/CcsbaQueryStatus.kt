/*
 * Query-report-status command that encodes as the bare word CCSBA, has no fields, and returns true
 * from parse for any input.
 */
package unnamed

/**
 * 查询上报状态(CCSBA)
 *
 */
class CcsbaQueryStatus : ProtocolMessage() {
    override fun encode(): String {
        return "CCSBA"
    }

    override fun parse(command: String): Boolean {
        return true
    }

    override fun toString(): String {
        return "查询上报状态(CCSBA)\n" +
                "[1] 无参数\n"
    }
}
