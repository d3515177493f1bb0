package unnamed

/** 两个字节按小端（16 位 PCM 的字节序）组成一个 Short：[lo, hi] */
fun ByteArray.toShort(): Short = ((this[1].toInt() shl 8) or (this[0].toInt() and 0xFF)).toShort()
