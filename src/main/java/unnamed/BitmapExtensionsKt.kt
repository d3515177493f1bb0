/*
 * Exposes Bitmap getters as Kotlin properties and functions, widening the Int byte count to Long
 * and deriving a string cache key through keyOf.
 */
package unnamed

import android.graphics.Bitmap

internal val Bitmap.byteCount: Long get() = getByteCount().toLong()

internal val Bitmap.height: Int get() = getHeight()

internal val Bitmap.width: Int get() = getWidth()

internal val Bitmap.isRecycled: Boolean get() = isRecycled()

internal fun Bitmap.recycle() = recycle()

internal fun Bitmap.asCacheKey(): String = keyOf(this)
