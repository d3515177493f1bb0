/*
 * Encodes and decodes a packet body (type 1, code 3) holding user location records as a bit
 * string: a 4-bit record count, then one 164-bit payload per record, zero-padded to whole bytes.
 * Equality and hashing depend only on the list.
 */
package unnamed

import kotlin.math.ceil

class UserLocationList(var locations: List<GpsRecord2> = emptyList()) : BasePacket(type = 1, code = 3) {
  override fun buildBody(): ByteArray {
    val builder = buildString {
      // Keeps only the low four bits of the count's 8-bit binary form.
      append(locations.size.toByte().toBinaryString().substring(4))
      for (location in locations) {
        append(location.buildPayload())
      }
    }
    
    // Example: two records give 4 + 328 = 332 bits, padded to 336 bits, which is 42 bytes.
    return builder.padEnd(ceil(builder.length / 8.0).toInt() * 8, '0').binaryToBytes()
  }
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserLocationList) return false
    
    if (locations != other.locations) return false
    
    return true
  }
  
  override fun hashCode(): Int {
    return locations.hashCode()
  }
  
  override fun toString(): String = buildString {
    append(describe())
    appendLine("[7] 用户位置信息列表(locations)=")
    locations.forEachIndexed { index, location ->
      val unsignedIndex = index + 1
      appendLine("[7.$unsignedIndex] 用户位置信息$unsignedIndex")
      append(location.formatLines("7.$unsignedIndex"))
    }
  }
  
  override fun parseBody(data: ByteArray): Boolean = when {
    data.isEmpty() -> false
    
    else -> {
      // 索引 | 用户数量
      // 0    | 4
      var index = 0
      // 用户数量
      val quantity = data.readBits(index, 4).bitsToInt()
      
      // 单个用户位置数据报文的长度(bit)
      val locationPayloadSize = 164
      // 用户位置数据开始索引
      index += 4
      
      // A count of 2 needs at least 332 bits, so 42 bytes; shorter data is rejected.
      if (data.size * 8 >= quantity * locationPayloadSize + index) {
        locations = (0 until quantity).map {
          val locationData = data.readBits(index, locationPayloadSize)
          index += locationPayloadSize
          // A record that fails to parse makes parseBody itself return false, and locations is
          // left unchanged.
          return@map GpsRecord2().takeIf { it.parseBytes(locationData) } ?: return false
        }
        
        true
      } else false
    }
  }
}
