/*
 * Encodes and decodes one general-aviation flight dynamic record as a binary frame that starts
 * with flag bytes, using hex text as its string form. toByteArray appends each present field in a
 * fixed order and sets the matching bit in a 16-character flag string, then inserts that string as
 * one or two bytes at the front. parseBytes reads the same flags with a ByteReader and consumes
 * the fields in the same order. The date field and the type field share timestampSecond: the date
 * carries the year, month and day, and the type field supplies the seconds of the day, so the date
 * must be decoded first.
 */
package unnamed

import com.renvorix.datelib.copy
import com.renvorix.datelib.timeSecondsToSystemDateTime
import com.renvorix.datelib.toSystemTimeSeconds
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.number
import java.util.Arrays

/**
 * 通用航空飞行动态数据
 */
data class FlightDynamicItemData(
    /**
     * 数据源标记
     *
     * Bit[23-0]:n[23-0]
     * n为数据传输用的标记,与目标航空器的地址信息无关。
     */
    var source: Int? = null,

    /**
     * 呼号
     *
     * 6组8bit组成
     */
    var callSign: String = "",

    /**
     * 机尾号
     *
     * 6组8bit组成
     */
    var tailNumber: String = "",

    /**
     * 24位地址码
     *
     * Bit[23-0]:HEX码
     */
    var addressCode: Int? = null,

    /**
     * 日期
     *
     * 发送时的日期
     */
    var timestampSecond: Int = 0,

    /**
     * 报告类型
     */
    var type: FlightType = FlightType.LAUNCH,

    /**
     * 目标位置报告1
     *
     * 1组10B
     */
    var report1DataList: Array<GeoPosition> = arrayOf(),

    /**
     * 目标位置报告2
     *
     * 1组16B
     */
    var report2DataList: Array<PositionReport2> = arrayOf(),

    /**
     * 自由文本
     *
     * 2B长度+文本内容
     */
    var text: String = "",
) : Message {

    override fun parse(str: String): Boolean {
        return try {
            // Any exception from the hex conversion, or from reading past the end of the data, is
            // printed and turned into false.
            parseBytes(str.hexToBytes())
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun toByteArray(): ByteArray {
        val list = mutableListOf<Byte>()
        // Flag index i becomes bit i counted from the top. Indexes 0 to 6 mark the fields, 7 says
        // a second flag byte follows, and 8 and 9 mark the two report lists.
        val flags = "".padStart(16, '0').toMutableList()
        val nameRegex = Regex("[0-9A-Z\\-]{1,8}")

        /* 数据源标记 */
        source?.let {
            list.addAll(it.toBytes(3).toList())
            flags[0] = '1'
        }
        /* 呼号 */
        if (callSign.isNotEmpty()) {
            require(nameRegex.matches(callSign)) {
                "呼号($callSign)不合法，仅支持[0-9A-Z-]符号，最大长度为8"
            }
            list.addAll(callSign.textToBits().toList())
            flags[1] = '1'
        }
        /* 机尾号 */
        require(tailNumber.isNotEmpty()) { "机尾号不能为空" }
        require(nameRegex.matches(tailNumber)) {
            "机尾号($tailNumber)不合法，仅支持[0-9A-Z-]符号，最大长度为8"
        }
        list.addAll(tailNumber.textToBits().toList())
        flags[2] = '1'
        /* 24位地址码 */
        addressCode?.let {
            list.addAll(it.toBytes(3).toList())
            flags[3] = '1'
        }
        /* 日期 */
        require(timestampSecond != 0) { "日期(timestampSecond)不能为空" }
        val date = timestampSecond.timeSecondsToSystemDateTime()
        // These three bit strings form 24 bits: two zero bits, the low 13 bits of the year, the
        // low 4 of the month and the low 5 of the day. parseBytes reads them back at bit offsets
        // 2, 15 and 19.
        val byteY = date.year.toBytes(2).toBinaryString().substring(3)
        val byteM = date.month.number.toBytes(1).toBinaryString().substring(4)
        val byteD = date.day.toBytes(1).toBinaryString().substring(3)
        val byteYmd = "00".plus(byteY).plus(byteM).plus(byteD).binaryToBytes()
        list.addAll(byteYmd.toList())
        flags[4] = '1'
        /* 报告类型 */
        val byteTypeCode = type.value.toBytes(1).toBinaryString().substring(1)
        val hms = date.hour * 3600 + date.minute * 60 + date.second
        val byteSecondOfDay = hms.toBytes(3).toBinaryString().substring(7)
        val byteTypeCodeSecondOfDay = byteTypeCode + byteSecondOfDay
        list.addAll(byteTypeCodeSecondOfDay.binaryToBytes().toList())
        flags[5] = '1'
        /* 自由文本 */
        if (text.isNotEmpty()) {
            val textBytes = text.encodeGbk()
            // The two-byte prefix counts encoded bytes, not characters.
            list.addAll(textBytes.size.toBytes(2).toList())
            list.addAll(textBytes.toList())
            flags[6] = '1'
        }
        /* 扩展标志 */
        if (report1DataList.isEmpty() && report2DataList.isEmpty()) {
            for (i in 1..8) {
                flags.removeLast()
            }
        } else {
            flags[7] = '1'
        }
        /* 目标位置报告1 */
        if (report1DataList.isNotEmpty()) {
            // Items are written as they stand. parseBytes keeps reading while the item just read
            // has its own flag set, so those per-item flags decide where the decoded list ends.
            for (report1Data in report1DataList) {
                list.addAll(report1Data.toByteArray().toList())
            }
            flags[8] = '1'
        }
        /* 目标位置报告2 */
        if (report2DataList.isNotEmpty()) {
            for (report2Data in report2DataList) {
                list.addAll(report2Data.toByteArray().toList())
            }
            flags[9] = '1'
        }
        println("bin=${flags.joinToString("")}")
        // The flags go in at index 0 because they are only complete after every field has been
        // checked and appended.
        list.addAll(0, flags.joinToString("").binaryToBytes().toList())

        return list.toByteArray()
    }

    fun parseBytes(data: ByteArray): Boolean {
        val reader = ByteReader.wrap(data)

        val bStr1 = reader.readByte().toBitString()
        // The last bit of the first flag byte says whether a second flag byte follows. Without
        // one, both report-list bits read as zero.
        val bStr2 = if (bStr1.endsWith('1')) {
            reader.readByte().toBitString()
        } else {
            "".padStart(8, '0')
        }
        if (bStr1[0] == '1') {
            source = reader.readBytes(3).toInt()
        }
        if (bStr1[1] == '1') {
            callSign = reader.readBytes(6).bitsToText()
        }
        if (bStr1[2] == '1') {
            tailNumber = reader.readBytes(6).bitsToText()
        }
        if (bStr1[3] == '1') {
            addressCode = reader.readBytes(3).toInt()
        }
        // With no date field, timestampSecond restarts at 0. A present date gives midnight of that
        // day, and the type field may then add the time.
        timestampSecond = if (bStr1[4] == '1') {
            val dateBytes = reader.readBytes(3)
            val date = LocalDateTime(
                LocalDate(
                    dateBytes.extractBits(2, 13).toInt(),
                    dateBytes.extractBits(15, 4).toInt(),
                    dateBytes.extractBits(19, 5).toInt(),
                ),
                LocalTime(0, 0),
            )
            date.toSystemTimeSeconds()
        } else {
            0
        }
        if (bStr1[5] == '1') {
            val dateBytes = reader.readBytes(3)
            val typeCode = dateBytes.extractBits(0, 7).toInt()
            // An unknown type code stops decoding with false, and the fields already read stay set
            // on this object.
            type = FlightType.all().find { it.value == typeCode } ?: return false
            val secondsOfDay = dateBytes.extractBits(7, 17).toInt()
            // The seconds of the day replace the midnight time decoded above; 45005 becomes
            // 12:30:05.
            timestampSecond = timestampSecond.timeSecondsToSystemDateTime().copy(
                hour = secondsOfDay / 3600,
                minute = (secondsOfDay % 3600) / 60,
                second = secondsOfDay % 60,
            ).toSystemTimeSeconds()
        }
        if (bStr1[6] == '1') {
            val length = reader.readBytes(2).toInt()
            val textBytes = reader.readBytes(length)
            text = textBytes.decodeGbk()
        }
        if (bStr2[0] == '1') {
            val tmpList = mutableListOf<GeoPosition>()
            // Each item takes exactly 10 bytes. The loop stops after the first item whose
            // isFlagged() is false, and a failed decode aborts the whole parse.
            do {
                val report1 = GeoPosition()
                if (!report1.decodeBytes(reader.readBytes(10))) {
                    return false
                }
                tmpList += report1
            } while (report1.isFlagged())
            report1DataList = tmpList.toTypedArray()
        }
        if (bStr2[1] == '1') {
            val tmpList = mutableListOf<PositionReport2>()
            // The same pattern with 16-byte items, ending at the first item whose flag is false.
            do {
                val report2 = PositionReport2()
                if (!report2.parseBytes(reader.readBytes(16))) {
                    return false
                }
                tmpList += report2
            } while (report2.flag)
            report2DataList = tmpList.toTypedArray()
        }

        return true
    }

    override fun toEncodedString(): String {
        return toByteArray().toHexString()
    }

    /**
     * The arrays are compared by content, because the data class default would compare array
     * references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FlightDynamicItemData

        if (source != other.source) return false
        if (callSign != other.callSign) return false
        if (tailNumber != other.tailNumber) return false
        if (addressCode != other.addressCode) return false
        if (timestampSecond != other.timestampSecond) return false
        if (type != other.type) return false
        if (!Arrays.equals(report1DataList, other.report1DataList)) return false
        if (!Arrays.equals(report2DataList, other.report2DataList)) return false
        if (text != other.text) return false

        return true
    }

    /**
     * Mirrors equals: null ints count as 0 and arrays hash by content, so records that are equal
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = source ?: 0
        result = 31 * result + callSign.hashCode()
        result = 31 * result + tailNumber.hashCode()
        result = 31 * result + (addressCode ?: 0)
        result = 31 * result + timestampSecond
        result = 31 * result + type.hashCode()
        result = 31 * result + Arrays.hashCode(report1DataList)
        result = 31 * result + Arrays.hashCode(report2DataList)
        result = 31 * result + text.hashCode()
        return result
    }

    /**
     * Each list item becomes a sub-entry such as [7.1] under its header line, and an empty list
     * prints as [].
     */
    override fun toString(): String {
        val infoBuilder = StringBuilder()
        infoBuilder.append("通用航空飞行动态数据 (FlightDynamicItemData)").appendLine()
        infoBuilder.append("[1] 数据源标记(source)=${source ?: ""};").appendLine()
        infoBuilder.append("[2] 呼号(callSign)=${callSign};").appendLine()
        infoBuilder.append("[3] 机尾号(tailNumber)=${tailNumber};").appendLine()
        infoBuilder.append("[4] 24位地址码(addressCode)=${addressCode ?: ""};").appendLine()
        infoBuilder.append("[5] 日期(timestampSecond)=${timestampSecond} 秒，${timestampSecond.timeSecondsToSystemDateTime()};").appendLine()
        infoBuilder.append("[6] 报告类型(type)=${type.describe()};").appendLine()
        infoBuilder.append("[7] 目标位置报告1数据(report1DataList)=${if (report1DataList.isEmpty()) "[];" else ""}").appendLine()
        if (report1DataList.isNotEmpty()) {
            for ((idx, report1Data) in report1DataList.withIndex()) {
                val n = idx + 1
                infoBuilder.append("[7.${n}] ${report1Data};").appendLine()
            }
        }
        infoBuilder.append("[8] 目标位置报告2数据(report2DataList)=${if (report2DataList.isEmpty()) "[];" else ""}").appendLine()
        if (report2DataList.isNotEmpty()) {
            for ((idx, report2Data) in report2DataList.withIndex()) {
                val n = idx + 1
                infoBuilder.append("[8.${n}] ${report2Data};").appendLine()
            }
        }
        infoBuilder.append("[9] 自由文本(text)=${text};").appendLine()

        return infoBuilder.toString()
    }
}
