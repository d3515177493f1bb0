package unnamed

/*
 * The names some frames and sentences call existing bit, byte and coordinate helpers by
 * (FrameBytes.kt, CoordinateUtilsKt.kt, NumberFormatter).
 */

/** [count] bits from bit [start] as the bytes of that number (CardResponse's name for [extractBits]). */
fun ByteArray.bits(start: Int, count: Int): ByteArray = extractBits(start, count)

/** Degrees as ddmm.mm: 31.5 gives 3130.0. */
fun Double.degreesToDdmm(): Double = degreesToDdmm(this)

/** ddmm.mm as degrees: 3130.5 gives 31.508333. */
fun Double.ddmmToDegrees(): Double = ddmmToDegrees(this)

/** Fixed-decimal text: 3130.5 with 2 gives "3130.50". */
fun Double.formatNumber(digits: Int): String = NumberFormatter.format(this, digits)

/** [normalizeLatitude] of this value; a southern latitude (ignore false) turns negative. */
fun Double.applyLatitudeSign(ignore: Boolean, toDegrees: Boolean): Double = normalizeLatitude(this, ignore, toDegrees)

/** [normalizeLongitude] of this value; a western longitude (ignore false) turns negative. */
fun Double.applyLongitudeSign(ignore: Boolean, toDegrees: Boolean): Double = normalizeLongitude(this, ignore, toDegrees)
