/*
 * Holds command 0x37, the latest data from a buoy: its card number, its type and hex work data.
 * parseBody reads a 4-byte card number and a type byte, then takes an optional payload whose
 * length must be exactly 32 bytes for type D or 148 bytes otherwise. parseResult turns that
 * payload into a BuoyDataPacket for type D or a BuoyData for the others. toByteArray writes the
 * same fields back in the same order, and equals and hashCode use all three.
 */
package unnamed

/**
 * Ocean760 平台下发浮标最新一条数据(37)
 *
 * @property cardNumber 浮标北斗卡号(card)
 * @property buoyType 浮标类型(buoyType)
 * @property dataRaw 工作数据(dataRaw)
 */
data class BuoyMessage(
	/** 浮标北斗卡号(card) */
	var cardNumber: Long = 0,
	/** 浮标类型(buoyType) */
	var buoyType: BuoyType = BuoyType.A,
	/** 工作数据(dataRaw) */
	var dataRaw: String = ""
) : BaseMessage(cmd = 0x37) {
	/** 工作数据解析结果 */
	fun parseResult(): Message? {
		// No work data gives null instead of an empty parse.
		if (dataRaw.isEmpty()) {
			return null
		} else if (buoyType === BuoyType.D) {
			val t = BuoyDataPacket()
			if (!t.parse(dataRaw)) return null
			return t
		} else {
			val t = BuoyData()
			if (!t.parse(dataRaw)) return null
			return t
		}
	}

	override fun parseBody(data: ByteArray): Boolean {
		val bs = ByteReader3.wrap(data)
		// 浮标北斗卡号(card)
		cardNumber = bs.readBytes(4).bytesToLong()
		// 浮标类型(buoyType)
		val typeValue = bs.readByte()
		// A type byte with no matching BuoyType fails the whole parse.
		buoyType = BuoyType.all().firstOrNull { it.value == typeValue } ?: return false
		if (!bs.hasRemaining()) {
			dataRaw = ""
			return true    // 没有工作数据
		}
		// 工作数据(dataRaw)
		if (buoyType === BuoyType.D) {
			// D型浮标工作数据长 0x20 (32) 字节
			if (bs.remaining() != 0x20) return false
		} else {
			// 其他浮标工作数据长 0x94 (148) 字节
			if (bs.remaining() != 0x94) return false
		}
		dataRaw = bs.toByteArray().bytesToString()
		return true
	}

	override fun hashCode(): Int {
		// Combines the three fields with the usual multiplier 31, in the same order that equals
		// compares them.
		var result = (cardNumber.hashCode() * 31 + buoyType.hashCode())
		result = result * 31 + dataRaw.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BuoyMessage) return false
		if (cardNumber != other.cardNumber) return false
		if (buoyType != other.buoyType) return false
		if (dataRaw != other.dataRaw) return false
		return true
	}

	override fun toByteArray(): ByteArray {
		val bs = dataRaw.hexToBytes()
        // The capacity is 8 bytes plus the decoded payload length.
        val writer = ByteReader3.allocate(8 + bs.size)
        writer.writeBytes(headerBytes())
        // The card number always takes 4 bytes, matching the 4 bytes that parseBody reads.
        writer.writeBytes(cardNumber.toMinimalBytes(4))
        writer.writeByte(buoyType.value)
        // An empty payload is left out, which matches the no-remaining-bytes case in parseBody.
        if (bs.isNotEmpty()) writer.writeBytes(bs)
        writer.finish()
        return writer.toByteArray()
	}

	override fun toString(): String {
		return buildString {
			append("Ocean760 平台下发浮标最新一条数据(37)")
			appendLine().append(describe())
			// 浮标北斗卡号(card)
			append("[3] 浮标北斗卡号(card)=$cardNumber;")
			appendLine()
			// 浮标类型(buoyType)
			append("[4] 浮标类型(buoyType)=${buoyType.describe()};")
			appendLine()
			// 工作数据(dataRaw)
			append("[5] 工作数据(dataRaw)=$dataRaw;")
			appendLine()
			// 工作数据解析结果
			val work = parseResult()
			// The parsed result goes on a new line, or the text prints null when dataRaw is empty
			// or does not parse.
			append("[6] 工作数据解析结果=${if (work != null) "\n$work" else "null;"}")
			appendLine()
		}
	}
}
