package unnamed

data class SosParamsResponse (
        /** 是否执行成功 */     var isSuccess: Boolean = false,
        /** 首次触发的SOS发送间隔 */    var firstInterval: Int = 0,
        /** 首次触发的SOS连续发送时长 */    var firstDuration: Int = 0,
        /** 超过首次触发工作时长后的发送间隔 */  var afterInterval: Int = 0,
        /** 协议格式 */    var type: ProtocolType = ProtocolType.COMMON,
        /** 失败原因 */    var failMsg: String = ""
): ProtocolMessage() {

    /**
     * Builds only the body: no leading "$" and no "*hh" checksum. parse still reads this form
     * because field 0 is ignored.
     */
    override fun encode(): String {
        return ("BDSSA" + "," +
                (if (isSuccess) 1 else 0) + "," +
                firstInterval + "," +
                firstDuration + "," +
                afterInterval + "," +
                type.value + "," +
                failMsg)
    }

    /**
     * Field 0 (the "$BDSSA" header) is not checked, and the checksum after '*' is dropped without
     * being verified. Fewer than seven fields throws IndexOutOfBoundsException instead of
     * returning false.
     */
    override fun parse(payload: String): Boolean {
        // $BDSSA,x,y,p,q,t,d*hh\r\n
        val fields = payload.split("*")[0].split(",")

        // 1、Field 1 = x	[Integer]	成功/失败标志，固定为 1/0
        isSuccess = BoolConverter.parseBoolean(fields[1])
        // 2、Field 2 = y	[Integer]	首次触发的 SOS 发送间隔，单位：秒(s)
        fields[2].toIntOrNull()?.let {
            // A later field that fails returns false but keeps the fields already assigned, so the
            // object can be left partly updated.
            firstInterval = it
        } ?:return false
        // 3、Field 3 = p	[Integer]	首次触发的 SOS 连续发送时长，单位：分钟(min)
        fields[3].toIntOrNull()?.let {
            firstDuration = it
        } ?:return false
        // 4、Field 4 = q	[Integer]	超过首次触发工作时长后的发送间隔，单位：分钟(min)
        fields[4].toIntOrNull()?.let {
            afterInterval = it
        } ?:return false
        // 5、Field 5 = t	[Integer]	协议格式
        type = BoolConverter.findEntryByValue(fields[5], ProtocolType.entries)?: return false
        // 6、Field 6 = d	[String]			失败的原因描述
        failMsg = fields[6]
        return true
    }

    override fun toString(): String {
        return buildString {
            //读取或设置SOS运行参数响应(BDSSA)
            append("读取或设置SOS运行参数响应(BDSSA)\n")
            //1. 是否执行成功
            append("[1] 是否执行成功(isSuccess)=" + (if (isSuccess) "成功" else "失败") + ";\n")
            //2. 首次触发的 SOS 发送间隔，单位：秒(s)
            append("[2] 首次触发的SOS发送间隔(firstInterval)=$firstInterval" + "秒;\n")
            //3. 首次触发的 SOS 连续发送时长，单位：分钟(min)
            append("[3] 首次触发的SOS连续发送时长(firstDuration)=$firstDuration" + "分钟;\n")
            //4. 超过首次触发工作时长后的发送间隔，单位：分钟(min)
            append("[4] 超过首次触发工作时长后的发送间隔(afterInterval)=$afterInterval" + "分钟;\n")
            //5. 协议格式
            append("[5] 协议格式(type)=" + EnumDescriber.describe(type) + ";\n")
            //6. 失败的原因描述
            append("[6] 失败原因(failMsg)=$failMsg;\n")
        }
    }
}
