/*
 * Encodes and decodes an SOS report with a fixed 34-byte layout, followed by an optional battery
 * byte and extension bytes. parseBytes walks a ByteReader through the header, the receiver, a
 * 96-bit packed field (week second, position, altitude and subtype), the sender, MMSI,
 * manufacturer code and seven date bytes. toByteArray writes the same order back. The date bytes
 * hold UTC+8 wall time, so 28800 seconds is added on reading and subtracted on writing.
 */
package unnamed

import com.renvorix.datelib.nowTimeSeconds
import com.renvorix.datelib.timeSecondsToSystemDateTime
import com.renvorix.datelib.toSystemTimeSeconds
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.number
import kotlin.math.abs
import kotlin.math.min

/**
 * SOS上报消息实体类
 * 备注:
 *  1.SOS内容固定34个字节；超过部分为电池电量和扩展内容
 * @param sender 北斗卡号,卡ID
 * @param receiver 接收方北斗卡号
 * @param weekSecond 周内秒,UTC时间
 * @param longitude 经度
 * @param latitude 纬度
 * @param altitude 海拔高度, 米
 * @param subType 子类型 参考枚举[SosSubType]
 * @param mmsi MMSI
 * @param manufacturerCode 厂家代码
 * @param timestampSecond 时间戳(北京时间UTC+8), 秒
 * @param battery 电池电量, 0~100, null不支持
 * @param extend 扩展内容, hex字符串
 */
data class SosMessage(
  var sender: Int = 0,
  var receiver: Int = 0,
  var weekSecond: Int = 0,
  var longitude: Double = 0.0,
  var latitude: Double = 0.0,
  var altitude: Int = 0,
  var subType: SosSubType = SosSubType.REQUEST_FOR_HELP,
  var mmsi: Int = 0,
  var manufacturerCode: Int = 0,
  var timestampSecond: Int = 0,
  var battery: Int? = null,
  var extend: String = ""
) : Message {
  override fun toHexString(): String = toByteArray().toHexString()

  /**
   * Any failure while decoding the hex or reading the bytes is reported as false instead of being
   * thrown.
   */
  override fun parse(str: String): Boolean = try {
    parseBytes(str.hexToBytes())
  } catch (e: Exception) {
    e.printStackTrace()
    false
  }

  /**
   * 解析二进制数据, 解析成功返回true
   */
  fun parseBytes(data: ByteArray): Boolean {
    // 长度检查, 固定34字节
    if (data.size < 34) return false
    // 34 bytes is 3 header + 3 receiver + 12 bit field + 3 sender + 4 MMSI + 2 manufacturer + 7
    // date bytes, so the fixed reads below stay within the checked length.
    val reader = ByteReader.of(data)
    // 拿3个字节, hex是534F53, asc是SOS
    val headByte = reader.readBytes(3)
    // contentEquals is case-sensitive, so only an uppercase hex form of the header matches.
    if (!headByte.toHexString().contentEquals("534F53")) return false
    // 拿3个字节, 接收方北斗卡号
    receiver = reader.readBytes(3).toInt()
    // 拿12个字节, 这里是96个位进行处理
    val bitField = reader.readBytes(12)
    // 12个字节,处理周秒(拿20个位)
    weekSecond = bitField.extractBits(0, 20).toInt()
    // 12个字节,处理经度(拿24个位)
    val lonPositive = bitField.extractBits(20, 1)[0] == 0.toByte()
    // Magnitude is in tenths of an arc second: a raw 4338000 gives 4338000 × 0.1 / 3600, about
    // 120.5 degrees. It is capped at 180 before the sign bit is applied.
    val lon = bitField.extractBits(21, 23).toInt() * 0.1 / 3600
    longitude = min(180.0, lon).let {
      if (lonPositive) it else -it
    }
    // 12个字节,处理纬度(拿23个位)
    val latPositive = bitField.extractBits(44, 1)[0] == 0.toByte()
    // Same scheme on 22 bits, capped at 90.
    val lat = bitField.extractBits(45, 22).toInt() * 0.1 / 3600
    latitude = min(90.0, lat).let {
      if (latPositive) it else -it
    }
    // 12个字节,处理海拔(拿25个位)
    val altPositive = bitField.extractBits(67, 1)[0] == 0.toByte()
    val alt = bitField.extractBits(68, 24).toInt()
    altitude = alt.let {
      if (altPositive) it else -it
    }
    // 12个字节,处理SOS业务子类型(拿4个位)
    val subTypeValue = bitField.extractBits(92, 4).toInt()
    // An unknown subtype aborts with false, but the fields assigned above keep their new values.
    subType = SosSubType.entries.find {
      it.value.toInt() == subTypeValue
    } ?: return false
    // 拿发送方北斗卡号(3个字节)
    sender = reader.readBytes(3).toInt()
    // 4个, mmsi
    mmsi = reader.readBytes(4).toInt()
    // 2个, 厂家代码
    manufacturerCode = reader.readBytes(2).toInt()
    // 2个, 年份
    try {
      // The seven date bytes are read as UTC+8 wall time, and adding 28800 here mirrors the
      // subtraction in toByteArray.
      timestampSecond = reader.readBytes(2).toInt().let { y ->
        // 月份
        val mon = reader.readByte().toUnsignedInt()
        // 日
        val d = reader.readByte().toUnsignedInt()
        // 时
        val h = reader.readByte().toUnsignedInt()
        // 分
        val min = reader.readByte().toUnsignedInt()
        // 秒
        val sec = reader.readByte().toUnsignedInt()
        // 北京时间
        LocalDateTime(y, mon, d, h, min, sec).toSystemTimeSeconds()
      } + 28800
    } catch (e: Exception) {
      // An invalid date, such as month 13, throws in LocalDateTime and falls back to the current
      // time instead of failing the parse.
      e.printStackTrace()
      // 读取失败时, 默认使用当前时间
      timestampSecond = nowTimeSeconds()
    }
    // 电池电量. 部分设备不支持电量上报
    if (reader.hasRemaining()) {
      // A byte above 100 is not a battery value, so the reader steps back and that byte becomes
      // the first byte of extend.
      val bat = reader.readByte().toUnsignedInt()
      // 电量0到100
      battery = if (bat in 0..100) bat else {
        // 不是电量, 回退一个字节留给扩展内容
        reader.setPosition(reader.position() - 1)
        null
      }
    }
    // 扩展内容
    extend = reader.readRemaining().toHexString()
    return true
  }

  override fun toByteArray(): ByteArray {
    // Bytes are appended in the same order that parseBytes reads them.
    val bs = mutableListOf<Byte>()
    // 先把SOS当做hex塞进去
    bs.addAll("534F53".hexToBytes().toList())
    // 把接收方北斗卡号拿进来
    bs.addAll(receiver.toBytes(3).toList())

    // SOS位域, 共96个位, 12个字节
    val s = StringBuilder()
    // 周内秒(20个位)
    s.append(weekSecond.toBytes(3).toBinaryString().substring(4))
    // 经度(1个符号位+23个位)
    s.append(if (longitude >= 0) "0" else "1")
    // Each value is cut from a 3-byte binary string down to its field width: week second keeps 20
    // bits, longitude 23, latitude 22, altitude all 24, and subtype 4 of 8. With the three sign
    // bits this gives 20+1+23+1+22+1+24+4 = 96 bits.
    s.append((abs(longitude / 0.1 * 3600).toInt().toBytes(3).toBinaryString()).substring(1))
    // 纬度(1个符号位+22个位)
    s.append(if (latitude >= 0) "0" else "1")
    s.append((abs(latitude / 0.1 * 3600).toInt().toBytes(3).toBinaryString()).substring(2))
    // 海拔(1个符号位+24个位)
    s.append(if (altitude >= 0) "0" else "1")
    s.append(abs(altitude).toBytes(3).toBinaryString())
    // 搜救业务子类型(4个位)
    s.append(subType.value.toInt().toBytes(1).toBinaryString().substring(4))
    // 添加SOS北斗位信息
    bs.addAll(s.toString().binaryToBytes().toList())

    // 添加发送方北斗卡号
    bs.addAll(sender.toBytes(3).toList())
    // mmsi
    bs.addAll(mmsi.toBytes(4).toList())
    // 厂家代码
    bs.addAll(manufacturerCode.toBytes(2).toList())
    // 转到unix时间戳, 存北京时(时间戳要-8小时, 去掉时区)
    val dt = (timestampSecond - 28800).timeSecondsToSystemDateTime()
    // 时间戳
    bs.addAll(dt.year.toBytes(2).toList())
    bs.addAll(dt.month.number.toBytes(1).toList())
    bs.addAll(dt.day.toBytes(1).toList())
    bs.addAll(dt.hour.toBytes(1).toList())
    bs.addAll(dt.minute.toBytes(1).toList())
    bs.addAll(dt.second.toBytes(1).toList())
    // 电池电量
    battery?.also {
      // Battery values outside 0..100 are left out, matching the 0..100 test in parseBytes.
      if (it in 0..100) {
        bs.addAll(it.toBytes(1).toList())
      }
    }
    // 拿扩展内容
    bs.addAll(extend.hexToBytes().toList())
    return bs.toByteArray()
  }

  /**
   * Lists the fields in a numbered, human-readable form.
   */
  override fun toString(): String = buildString {
    append("EIM BX3002落水终端SOS上报数据(534F53)").appendLine()
    append("[1] 发送方北斗卡号(sender)=$sender;").appendLine()
    append("[2] 接收方北斗卡号(receiver)=$receiver;").appendLine()
    append("[3] 周内秒(weekSecond)=$weekSecond 秒;").appendLine()
    append("[4] 经度(longitude)=$longitude 度;").appendLine()
    append("[5] 纬度(latitude)=$latitude 度;").appendLine()
    append("[6] 高程(altitude)=$altitude 米;").appendLine()
    append("[7] 搜救业务子类型(subType)=${subType.description};").appendLine()
    append("[8] MMSI码(mmsi)=$mmsi;").appendLine()
    append("[9] 厂家代码(manufacturerCode)=$manufacturerCode;").appendLine()
    append("[10] 时间戳(timestampSecond)=$timestampSecond 秒, ${timestampSecond.timeSecondsToSystemDateTime()};").appendLine()
    append("[11] 电池电量(battery)=${battery?.let { "$it%" } ?: "不支持"};").appendLine()
    append("[12] 扩展数据(extend)=$extend;").appendLine()
  }
}
