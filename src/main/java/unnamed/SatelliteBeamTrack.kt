/*
 * Holds CCPWS beam-tracking settings and converts them to and from "CCPWS,beam,channel,interval"
 * text. The interval travels as an integer count of tenths of a second. encode multiplies by 10
 * and rounds, and parse divides by 10, both limited to 0..3600 tenths.
 */
package unnamed

import kotlin.math.roundToInt

/**
 * 出站波束跟踪状态
 */
class SatelliteBeamTrack(

    /** 波束编号 */
    var beamId: Int = 0,

    /** 信号支路 */
    var channel: Channel6 = Channel6.ALL,

    /** 输出间隔，单位秒 */
    var frequency: Float = 1.0F

) : ProtocolMessage() {

    override fun encode(): String {
        require(beamId in 0..64) { "id must be in 0..64" }
        // Rounding means 2.46 s is sent as 25 and parses back as 2.5, so a round trip can change
        // frequency.
        val frequencyTenths = (frequency * 10).roundToInt()
        require(frequencyTenths in 0..3600) { "frequency must be in 0.0..360.0" }
        return "CCPWS,$beamId,${channel.value},$frequencyTenths"
    }

    override fun parse(str: String): Boolean {
        val fields = str.split("*")[0].split(",")
        if (fields.size < 4) return false
        fields[1].toIntOrNull()?.also {
            // beamId is assigned before the range check, so an out-of-range id returns false but
            // stays in the property.
            beamId = it
            if (it !in 0..64) return false
        } ?: return false
        fields[2].toIntOrNull()?.also {
            channel = Channel6.entries.find { s -> s.value == it } ?: return false
        } ?: return false
        fields[3].toIntOrNull()?.also {
            if (it !in 0..3600) return false
            frequency = it / 10F
        } ?: return false
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SatelliteBeamTrack) return false

        if (beamId != other.beamId) return false
        if (channel != other.channel) return false
        // compareTo is used for the Float, which agrees with Float.hashCode for NaN and signed
        // zeros.
        if (frequency.compareTo(other.frequency) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = beamId
        result = 31 * result + channel.hashCode()
        result = 31 * result + frequency.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.appendLine("出站波束跟踪状态(CCPWS)")
            .appendLine("[1] 波束编号(id)=${ when (beamId) {
                0 -> "0,不输出"
                64 -> "64,所有可见波束"
                else -> "${beamId}"
            } };")
            .appendLine("[2] 信号支路(channel)=${channel.describe()};")
            .appendLine("[3] 输出频度(frequency)=${frequency} 秒;")
        return sb.toString()
    }

}
