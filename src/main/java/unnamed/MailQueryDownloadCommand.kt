/*
 * Parameterless CCTCA request: encode returns only the tag, and decode accepts any string.
 */
package unnamed

/** 邮箱查询下载申请 */
class MailQueryDownloadCommand : ProtocolMessage() {
    override fun encode() = "CCTCA"

    override fun decode(str: String) = true
    override fun toString() = """
        邮箱查询下载申请(CCTCA) 
        [0] 无参数
    """.trimIndent()
}
