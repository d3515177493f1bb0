/*
 * Encodes and decodes a list of CardResponse entries. The body is one count byte followed by each
 * item's bytes back to back. Parsing reads that count, then lets each CardResponse parse from the
 * remaining bytes and advances by the length it reports.
 */
package unnamed

/**
 * 回执列表
 * */
data class ResultListPacket(
    /**
     * 回执卡片列表
     * */
    var items: List<CardResponse> = listOf()
) : BasePacket(type = 1, code = 13) {
    override fun buildBody(): ByteArray = buildList {
        // toByte keeps only the low 8 bits, so the count wraps once there are more than 255 items.
        add(items.size.toByte())
        items.forEach { addAll(it.toBytes().toList()) }
    }.toByteArray()
    
    override fun parseBody(data: ByteArray): Boolean {
        // 避免空包解析异常
        if (data.size < 6) return false
        
        val reader = ByteReader.wrap(data)
        
        val num = reader.readByte().u // 需回执结构数目
        
        val items = mutableListOf<CardResponse>()
        // If any item throws or consumes 0 bytes, the whole parse returns false and the existing
        // items are kept.
        repeat(num) {
            val pos = reader.position()
            val bs = reader.readRemaining()
            val item = CardResponse()
            // 解析失败按长度 0 处理
            val size = runCatching { item.parse(bs) }.getOrDefault(0)
            if (size == 0) return false
            items.add(item)
            
            // Seeking from the saved position skips exactly the bytes the item consumed, ready for
            // the next item.
            reader.seek(pos + size)
        }
        
        // Items are assigned only after every entry has parsed.
        this.items = items
        
        return true
    }
    
    override fun toString(): String = buildString {
        append(describe())
        append("[7] 回执列表(list)=;\n")
        
        items.forEachIndexed { index, item ->
            val ix = index + 1
            
            append("[7.$ix] 回执信息$ix\n${item.formatLog("7.$ix")}")
        }
    }
}
