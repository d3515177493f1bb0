/*
 * Converts points between WGS84, GCJ02 and BD09, and between ddmm.mmmm and decimal degrees. It
 * also turns degree values into text through a small placeholder template. The normalize and clamp
 * helpers fold signed or out-of-range angles. formatCoordinate clamps the magnitude it prints as
 * digits but takes the hemisphere mark from the raw value. Double.format gives fixed-decimal text
 * that does not depend on the default locale.
 */
package unnamed

import kotlin.math.pow
import kotlin.math.roundToInt

fun convertCoordinates(
    latLng: LatLng,
    from: CoordSystem,
    to: CoordSystem
): LatLng {
    // Each transform returns its pair as longitude then latitude, so every branch destructures
    // (lon, lat) and rebuilds LatLng(lat, lon). When source and target are the same, control
    // reaches else and returns latLng.copy().
    return when (from) {
        CoordSystem.WGS84 -> when (to) {
            CoordSystem.GCJ02 -> {
                val (lon, lat) = CoordinateTransform.INSTANCE.wgs84ToGcj02(latLng.lat, latLng.lng)
                LatLng(lat, lon)
            }
            CoordSystem.BD09 -> {
                val (lon, lat) = CoordinateTransform.INSTANCE.wgs84ToBd09(latLng.lat, latLng.lng)
                LatLng(lat, lon)
            }
            else -> latLng.copy()
        }
        CoordSystem.GCJ02 -> when (to) {
            CoordSystem.WGS84 -> {
                val (lon, lat) = CoordinateTransform.INSTANCE.gcj02ToWgs84(latLng.lat, latLng.lng)
                LatLng(lat, lon)
            }
            CoordSystem.BD09 -> {
                val (lon, lat) = CoordinateTransform.INSTANCE.gcj02ToBd09(latLng.lat, latLng.lng)
                LatLng(lat, lon)
            }
            else -> latLng.copy()
        }
        CoordSystem.BD09 -> when (to) {
            CoordSystem.WGS84 -> {
                val (lon, lat) = CoordinateTransform.INSTANCE.bd09ToWgs84(latLng.lat, latLng.lng)
                LatLng(lat, lon)
            }
            CoordSystem.GCJ02 -> {
                val (lon, lat) = CoordinateTransform.INSTANCE.bd09ToGcj02(latLng.lat, latLng.lng)
                LatLng(lat, lon)
            }
            else -> latLng.copy()
        }
    }
}

/**
 * 将 ddmm.mmmm 格式转换为度数（dd.ddddd）（用于 Latitude,Longitude）
 */
fun ddmmToDegrees(value: Double): Double {
    // For 3130.5, degrees is 31 and minutes is 30.5, giving 31 + 30.5/60 ≈ 31.5083.
    val degrees = (value / 100).toInt()
    val minutes = (value / 100 - degrees) * 100.0
    return degrees + minutes / 60
}

/**
 * 检查经度是否有效（0 <= longitude <= 180）
 */
fun isValidLongitude(longitude: Double): Boolean {
    // Both ends are inclusive and negative values fail, so this doubles as the east/west test in
    // formatCoordinate.
    return longitude in 0.0..180.0
}

/**
 * 检查纬度是否有效（0 <= latitude <= 90）
 */
fun isValidLatitude(latitude: Double): Boolean {
    // Negatives fail here too, which makes this the north/south test used for the hemisphere
    // marks.
    return latitude in 0.0..90.0
}

/**
 * 将度（dd.ddddd）格式转换为 ddmm.mmmm 格式
 */
fun degreesToDdmm(degrees: Double): Double {
    val degInt = degrees.toInt()
    // Inverse of ddmmToDegrees: 31.5 gives degInt 31 and minutes 30, so (31 + 0.30) * 100 is about
    // 3130.
    val minutes = (degrees - degInt) * 60
    return (degInt + minutes / 100) * 100
}

/**
 * 纬度标准化处理
 * @param latitude 原始纬度值
 * @param ignore 纬度在有效范围内时是否保持原值（false 时按 toDegrees 换算）
 * @param toDegrees 换算方式（true：换算到 0..180 范围；false：换算为带正负号的值）
 */
fun normalizeLatitude(
    latitude: Double,
    ignore: Boolean,
    toDegrees: Boolean
): Double {
    // A value changes only when it lies outside 0..90, or when it is valid and ignore is false.
    // With toDegrees true or false respectively: -30 becomes 150 or stays -30, 100 stays 100 or
    // becomes -80, and a valid 30 with ignore false becomes 150 or -30.
    return if (!isValidLatitude(latitude)) {
        // 纬度超出有效范围：按换算方式修正
        if (toDegrees) {
            if (latitude > 0.0) latitude else 180 + latitude
        } else {
            if (latitude > 0.0) latitude - 180 else latitude
        }
    } else if (!ignore) {
        // 纬度有效且未忽略：根据换算方式处理
        if (toDegrees) {
            180 - latitude
        } else {
            -latitude
        }
    } else {
        // 保留原始值
        latitude
    }
}

/**
 * 经度标准化处理
 * @param longitude 原始经度值
 * @param ignore 经度在有效范围内时是否保持原值（false 时按 toDegrees 换算）
 * @param toDegrees 换算方式（true：换算到 0..360 范围；false：换算为带正负号的值）
 */
fun normalizeLongitude(
    longitude: Double,
    ignore: Boolean,
    toDegrees: Boolean
): Double {
    // Same scheme with 360: -30 becomes 330 or stays -30, 200 stays 200 or becomes -160, and a
    // valid 30 with ignore false becomes 330 or -30.
    return if (!isValidLongitude(longitude)) {
        // 经度超出有效范围：按换算方式修正
        if (toDegrees) {
            if (longitude > 0.0) longitude else 360 + longitude
        } else {
            if (longitude > 0.0) longitude - 360 else longitude
        }
    } else if (!ignore) {
        // 经度有效且未忽略：根据换算方式处理
        if (toDegrees) {
            360 - longitude
        } else {
            -longitude
        }
    } else {
        // 保留原始值
        longitude
    }
}

/**
 * 格式化坐标值
 * @param coordinate 要格式化的坐标值
 * @param isLongitude 是否为经度
 * @param format 输出的格式
 */
fun formatCoordinate(coordinate: Double, isLongitude: Boolean, format: String): String {
    // The template is rewritten in passes, CH first and F last. Any d, m, S, s, F or CH in it
    // counts as a placeholder, even one meant as literal text.
    var str1 = format
    // Digits use the clamped magnitude, so a latitude of -30 prints as 30. The hemisphere marks
    // test the unclamped value, which gives 南纬 or S for it.
    val coordinate2 = if (isLongitude) clampLongitude(coordinate) else clampLatitude(coordinate)
    
    // 处理经纬中文标识
    "CH".toRegex().findAll(str1).toList().forEach {
        str1 = str1.replaceRange(
            range = it.range,
            replacement = if (isLongitude) { // 经度
                // A longitude of 0 counts as 东经; anything negative or above 180 counts as 西经.
                if (isValidLongitude(coordinate)) "东经" else "西经"
            } else { // 纬度
                if (isValidLatitude(coordinate)) "北纬" else "南纬"
            }
        )
    }
    
    // 更新度
    "d+".toRegex().findAll(str1).toList().forEach {
        // A single d prints the whole degrees unpadded, while longer runs zero-pad to their
        // length, so "ddd" with 8.5 gives "008".
        str1 = if (it.value.length == 1) {
            str1.replaceRange(
                range = it.range,
                replacement = "${coordinate2.toInt()}"
            )
        } else {
            str1.replaceRange(
                range = it.range,
                replacement = "${coordinate2.toInt()}".padStart(it.value.length, '0')
            )
        }
    }
    
    // 更新分
    "m+".toRegex().findAll(str1).toList().forEach {
        // Minutes come from the fractional degrees: 31.5 gives 0.5 * 60 = 30.
        val minute = (coordinate2 - coordinate2.toInt()) * 60
        str1 = if (it.value.length == 1) {
            str1.replaceRange(
                range = it.range,
                replacement = "${minute.toInt()}"
            )
        } else {
            str1.replaceRange(
                range = it.range,
                replacement = "${minute.toInt()}".padStart(it.value.length, '0')
            )
        }
    }
    
    // 更新秒
    "S+".toRegex().findAll(str1).toList().forEach {
        val minute = (coordinate2 - coordinate2.toInt()) * 60
        // Seconds repeat the same step on the fractional minutes and are truncated, not rounded;
        // rounding happens only in the s field.
        val second = (minute - minute.toInt()) * 60
        str1 = if (it.value.length == 1) {
            str1.replaceRange(
                range = it.range,
                replacement = "${second.toInt()}"
            )
        } else {
            str1.replaceRange(
                range = it.range,
                replacement = "${second.toInt()}".padStart(it.value.length, '0')
            )
        }
    }
    
    // 更新秒的小数部分
    "s+".toRegex().findAll(str1).toList().forEach {
        val minute = (coordinate2 - coordinate2.toInt()) * 60
        val second = (minute - minute.toInt()) * 60
        val decimalPart = second - second.toInt()
        // The fraction is scaled by 10^n, rounded and kept below 10^n, since the seconds are
        // already printed. With "ss", a fraction of 0.456 gives 46 and 0.996 gives 99.
        str1 = str1.replaceRange(
            range = it.range,
            replacement = "${minOf((decimalPart * 10.0.pow(it.value.length)).roundToInt(), 10.0.pow(it.value.length).toInt() - 1)}".padStart(it.value.length, '0')
        )
    }
    
    // 处理经纬英文缩写标识（放在秒之后，避免南纬的 "S" 被当作秒占位符）
    "F".toRegex().findAll(str1).toList().forEach {
        str1 = str1.replaceRange(
            range = it.range,
            replacement = if (isLongitude) { // 经度
                if (isValidLongitude(coordinate)) "E" else "W"
            } else { // 纬度
                // Latitudes from 0 to 90 give N; negative values or values above 90 give S.
                if (isValidLatitude(coordinate)) "N" else "S"
            }
        )
    }
    
    return str1
}

/**
 * 按范围修正纬度（大于 90 时取 180 减去该值，小于 0 时取反）
 */
fun clampLatitude(latitude: Double) =
    if (latitude > 90.0) 180 - latitude else if (latitude < 0.0) 0 - latitude else latitude

/**
 * 格式化纬度
 * @param latitude 输入的纬度
 * @param format 输出的格式
 */
fun formatLatitude(latitude: Double, format: String): String {
    /**
     * 格式占位符:
     * CH - 纬度中文标识(北纬或南纬)
     * F  - 纬度英文缩写(N或S)
     * d...  - 度
     * m...  - 分
     * S...  - 秒
     * s...  - 秒的小数部分
     */
    return formatCoordinate(latitude, false, format)
}

/**
 * 按范围修正经度（大于 180 时取 360 减去该值，小于 0 时取反）
 */
fun clampLongitude(longitude: Double) =
    if (longitude > 180.0) 360 - longitude else if (longitude < 0.0) 0 - longitude else longitude

/**
 * 格式化经度
 * @param longitude 输入的经度
 * @param format 经度的输出格式
 */
fun formatLongitude(longitude: Double, format: String): String {
    /**
     * 格式占位符:
     * CH - 经度中文标识(东经或西经)
     * F  - 经度英文缩写(E或W)
     * d...  - 度
     * m...  - 分
     * S...  - 秒
     * s...  - 秒的小数部分
     */
    return formatCoordinate(longitude, true, format)
}

/**
 * 保留 digits 位小数的文本（如 3130.5 -> "3130.50"）
 */
fun Double.format(digits: Int): String = String.format(java.util.Locale.ROOT, "%.${digits}f", this)
