/*
 * Packs two floats' raw bits into one Long for TransformOrigin2, first value in the high half, and
 * prints pivot fractions rounded to two places.
 */
package unnamed

/**
 * 创建默认尺寸
 */
fun createDefault(): TransformOrigin2 = pack(0f, 0f)

/**
 * 默认尺寸
 */
val defaultSize by lazy { createDefault() }

/**
 * Reads the lazily built default on first access.
 */
val TransformOrigin2.Companion.defaultPacked: Long
  get() = defaultSize.packedValue

/**
 * 打包尺寸
 */
fun pack(width: Float, height: Float): TransformOrigin2 = TransformOrigin2(
  (width.toBits().toLong() shl 32) or (height.toBits().toLong() and 0xffffffff)
)

/**
 * 获取尺寸描述, 保留两位小数
 */
fun TransformOrigin2.toDisplayString(): String = "${pivotFractionX.roundTo(2)}x${pivotFractionY.roundTo(2)}"
