/*
 * Models a BDPIN message carrying a lock mode, a success flag and a failure reason. parse fills
 * these fields from a comma-separated sentence, and describe rebuilds that sentence from them.
 * equals, hashCode and toString use the same three fields.
 */
package unnamed

/**
 * 设备锁码处理结果(Lock Device PIN result)
 *
 * 协议类型: BDPIN
 *
 * ```
 * BDPIN,<type>,<isSuccess>,<failMsg>
 * ```
 *
 *
 * @property type 锁码模式：校验/设置
 * @property success [isSuccess]设置的是否成功/验证的锁密码是否正确
 * @property failMsg 失败原因
 */
class BdpinResponse(
    var type: LockMode = LockMode.CHECK,
    var success: Boolean = false,
    var failMsg: String = ""  // 失败原因
) : ProtocolMessage() {
    override fun describe(): String {
        return "BDPIN,${type.value.toInt()},${BoolConverter.boolToText(success)},$failMsg"
    }

    override fun parse(str: String): Boolean {
        // Everything after the first "*" is dropped before splitting on commas. fields[1] to
        // fields[3] are then read by index, so the input needs at least four comma fields.
        val fields = str.split("*")[0].split(",")

        val modeType = fields[1].toIntOrNull() ?: return false
        // A mode number that matches no LockMode value makes parse return false. In that case
        // type, success and failMsg all keep their previous values.
        type = LockMode.entries.firstOrNull { it.value.toInt() == modeType } ?: return false

        success = BoolConverter.parseBoolean(fields[2])
        failMsg = fields[3]
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BdpinResponse) return false
        if (type != other.type) return false
        if (success != other.success) return false
        if (failMsg != other.failMsg) return false
        return true
    }

    /**
     * (accessor) 是否成功
     *
     * @return isSuccess
     */
    fun isSuccess(): Boolean {
        return success
    }

    override fun hashCode(): Int {
        // The hash combines the same three fields that equals compares, so equal responses get
        // equal hashes.
        return (type.hashCode() * 31 + success.hashCode()) * 31 + failMsg.hashCode()
    }

    override fun toString(): String {
        return "设备锁码处理结果(BDPIN)\n" +
            "[1] 工作模式(type)=${type.describe()};\n" +
            "[2] 执行结果(isSuccess)=${
                when (type) {
                    LockMode.CHECK -> if (success) "验证成功" else "验证失败"
                    LockMode.SET -> if (success) "设置成功" else "设置失败"
                }};\n" +
            "[3] 失败原因(failMsg)=$failMsg;\n"
    }
}
