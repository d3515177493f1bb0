/*
 * Carries a BDSXC lock flag: encode writes it as a 1 or 0 field, decode reads it back, and
 * equality and hashing depend on that flag alone.
 */
package unnamed

class LockStatusResponse(var locked: Boolean = false) : ProtocolMessage() {

    override fun encode(): String = "BDSXC,${if (locked) "1" else "0"}"

    @Throws(Exception::class)
    override fun decode(str: String): Boolean {
        // Drops everything from the first asterisk on, then takes the second comma field, so
        // "BDSXC,1*xx" yields "1"; input without a comma throws an index error.
        val parts = str.split("*")[0].split(",")
        locked = parts[1].toBool()
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LockStatusResponse) return false
        return locked == other.locked
    }

    override fun hashCode(): Int = locked.hashCode()

    override fun toString(): String = buildString {
        appendLine("查询锁星状态响应(BDSXC)")
        appendLine("[1] 是否锁星(lock)=${if (locked) "已锁星" else "未锁星"};")
    }
}
