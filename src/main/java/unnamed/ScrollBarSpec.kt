package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ScrollBarSpec(
    /**
     * Color of the scroll bar. Default is `0xB2888888`.
     */
    val color: Color = Color(0xB2888888),
    /**
     * The scrollbars primary size. Default is 3.dp.
     */
    val size: Dp = 3.dp,
    /**
     * The margin between the padding and the scroll bars small edge. Default is 6.dp.
     */
    val margin: Dp = 6.dp
){

    /**
     * One shared instance; the data class is immutable, so sharing is harmless.
     */
    companion object {
        /**
         * The default [ScrollBarSpec].
         */
        val default = ScrollBarSpec()
    }
}
