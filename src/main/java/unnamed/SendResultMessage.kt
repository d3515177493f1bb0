/*
 * Encodes and parses the BDSBL boot-upgrade send result, made of a success flag, a packet index
 * and a failure reason. Decode returns false only when the index field is not an integer.
 */
package unnamed

data class SendResultMessage(
    var success:Boolean = false,
    var current:Int = 0,
    var failMsg:String = ""
): ProtocolMessage(){
    override fun encode(): String {
        return "BDSBL,${if (success) 1 else 0},$current,$failMsg"
    }

    @Throws(Exception::class)
    override fun decode(str: String): Boolean {
        val arr = str.split("*")[0].split(",")
        // success is assigned before the index check, so it is updated even when decode returns
        // false.
        success = arr[1].parseBoolean()
        val currentT = arr[2].toIntOrNull()
        return if (currentT != null){
            this.current = currentT
            this.failMsg = arr[3]
            true
        } else false
    }

    override fun toString(): String {
        val s1 = "[1] 是否执行成功(isSuccess)=${if (success) "成功" else "失败"};"
        val s2 = "[2] 当前包序号(current)=$current;"
        val s3 = "[3] 失败原因(failMsg)=$failMsg;"
        return "BOOT升级发送结果(BDSBL)\n$s1\n$s2\n$s3\n"
    }
}
