package unnamed

/**
 * 通道协议数据
 * */
data class ChannelProtocolData(
        val time: Long,//处理时间
        val hub: String,//消息群
        val wire: String,//通道切面
        /** 原始数据 */
        val raw: String,
        val protocol: Message
)
