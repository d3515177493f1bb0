/*
 * Extension helpers that link Compose graphics to Android framework graphics. One opens a layer on
 * the native canvas behind a Compose Canvas. The other loads a 4x4 column-major float array into
 * an android.graphics.Matrix.
 */
package unnamed

import android.graphics.Matrix
import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.nativeCanvas

fun Canvas.saveLayer2(rect: MutableRect, paint: Paint, saveFlags: Int) {
    try {
        // The rect edges and the framework form of the paint go straight to the native saveLayer.
        nativeCanvas.saveLayer(rect.left, rect.top, rect.right, rect.bottom, paint.asFrameworkPaint())
    } catch (e: ClassCastException) {
    }
}

fun Matrix.setFromInternal(matrix: FloatArray) {
    // copy the 4x4 column-major values into the 3x3 row-major layout of Matrix.setValues, then restore them
    val tm0 = matrix[Matrix.MSCALE_X]
    val tm1 = matrix[Matrix.MSKEW_X]
    val tm2 = matrix[Matrix.MTRANS_X]
    val tm3 = matrix[Matrix.MSKEW_Y]
    val tm4 = matrix[Matrix.MSCALE_Y]
    val tm5 = matrix[Matrix.MTRANS_Y]
    val tm6 = matrix[Matrix.MPERSP_0]
    val tm7 = matrix[Matrix.MPERSP_1]
    val tm8 = matrix[Matrix.MPERSP_2]
    // Indices 12, 13 and 15 hold the x translation, y translation and bottom-right entries of the
    // column-major 4x4, so the array needs at least 16 floats.
    val tm12 = matrix[12]
    val tm13 = matrix[13]
    val tm15 = matrix[15]

    matrix[Matrix.MSCALE_X] = tm0
    matrix[Matrix.MSKEW_X] = tm4
    matrix[Matrix.MTRANS_X] = tm12
    matrix[Matrix.MSKEW_Y] = tm1
    matrix[Matrix.MSCALE_Y] = tm5
    matrix[Matrix.MTRANS_Y] = tm13
    matrix[Matrix.MPERSP_0] = tm3
    matrix[Matrix.MPERSP_1] = tm7
    matrix[Matrix.MPERSP_2] = tm15
    // setValues reads the first nine entries as the row-major 3x3. For example, an x translation
    // of 10 at index 12 lands in MTRANS_X, which is index 2.
    setValues(matrix)

    // The first nine entries are written back, so the caller's array reads the same after the
    // call. Entries 9 to 15 are never written.
    matrix[Matrix.MSCALE_X] = tm0
    matrix[Matrix.MSKEW_X] = tm1
    matrix[Matrix.MTRANS_X] = tm2
    matrix[Matrix.MSKEW_Y] = tm3
    matrix[Matrix.MSCALE_Y] = tm4
    matrix[Matrix.MTRANS_Y] = tm5
    matrix[Matrix.MPERSP_0] = tm6
    matrix[Matrix.MPERSP_1] = tm7
    matrix[Matrix.MPERSP_2] = tm8
}
