package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.renvorix.compose.ui.sheet.builder.SheetBuilder

/** Gives the height of the strip a bottom sheet leaves free above it. */
typealias PaddingHandler = @Composable () -> Dp

object SheetDefaults {
    /** The UI kit's default: the status bar height. */
    val topMargin: PaddingHandler = SheetBuilder.StatusBarTopMargin
}
