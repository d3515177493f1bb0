package unnamed

/**
 * The 8 bytes 78 78 78 78 88 88 88 88 after the body of the dedicated-line frames (8006, 8011,
 * 8012, 8013, 8014): PatternRegistrar's patterns accept them, optional, at the end of each.
 * The frames do not count them in their length field.
 */
fun messageTrailer(): ByteArray =
    byteArrayOf(0x78, 0x78, 0x78, 0x78, 0x88.toByte(), 0x88.toByte(), 0x88.toByte(), 0x88.toByte())
