package unnamed

/*
 * The names some frames and sentences call existing bit, byte and coordinate helpers by
 * (FrameBytes.kt, CoordinateUtilsKt.kt, NumberFormatter).
 */

/** [count] bits from bit [start] as the bytes of that number (CardResponse's name for [extractBits]). */
fun ByteArray.bits(start: Int, count: Int): ByteArray = extractBits(start, count)

/** [count] bits from bit [start] as the bytes of that number (ReceiptMessage3's name for [extractBits]). */
fun ByteArray.readBits(start: Int, count: Int): ByteArray = extractBits(start, count)

/** Unsigned value of the bytes a bit read gives. */
fun ByteArray.bitsToInt(): Int = toInt()

/** Bits of the bytes as '0'/'1' text, eight a byte. */
fun ByteArray.toBitString(): String = toBinaryString()

/** 8-character binary text of the byte: 5 gives "00000101". */
fun Byte.toBinaryString(): String = toBitString()

/** Bytes of '0'/'1' text, left-padded with 0 to whole bytes. */
fun String.binaryToBytes(): ByteArray = binaryStringToByteArray()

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
