/*
 * Converts between Int and a sign-magnitude byte array: the top bit of the first byte holds the
 * sign, and the remaining bits hold the absolute value.
 */
package unnamed

import kotlin.experimental.or

/**
 * Int转Byte数组
 *
 * @param intBits Int对应的bit位数
 * @return Byte数组
 */
fun Int.intToBytes(intBits: Int): ByteArray {
  val negative = this < 0
  val bytes = IntBytes.toBytes(if (this < 0) -this else this, intBits)
  if (negative) {
    //负数，设置的符号位
    bytes[0] = bytes[0] or 0x80.toByte()
  }
  return bytes
}

/**
 * Byte数组转Int
 *
 * @return Byte数组对应的Int值
 */
fun ByteArray.bytesToInt(): Int {
  require(size <= 4) { "ByteArray size > 4, not support convert to Int" }
  // A negative first byte means the sign bit is set; the bits after it, for example 15 for two
  // bytes, give the magnitude.
  val negative = this[0] < 0
  val result = ByteBits.toInt(ByteBits.readBits(this, 1, size * 8 - 1))
  return if (negative) -result else result
}
