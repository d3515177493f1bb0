/*
 * Android-backed path helpers. createPathMeasure wraps a platform PathMeasure. addPath unwraps
 * both Compose paths to android Path, loads the FloatArray into a shared scratch Matrix and
 * appends the second path to the first in place.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.PathMeasure
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asComposePath
import io.github.alexzhirkevich.compottie.internal.platform.ExtendedPathMeasure

/**
 * One Matrix is reused by every addPath call and reset before each use.
 */
private val scratchMatrix: Matrix = Matrix()
internal actual fun createPathMeasure(): ExtendedPathMeasure {
    return AndroidPathMeasure(PathMeasure())
}

fun Path.addPath(path: Path, matrix: FloatArray): Path {
    // Only AndroidPath receivers and arguments work; anything else throws
    // UnsupportedOperationException.
    val thisNative = if (this is AndroidPath) internalPath
        else throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
    val pathNative = if (path is AndroidPath) path.internalPath
        else throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
    val transform = scratchMatrix
    transform.reset()
    transform.setTransposedValues(matrix)
    thisNative.addPath(pathNative, scratchMatrix)
    // The receiver's native path has already been changed; the result wraps that same native path.
    return thisNative.asComposePath()
}
