/*
 * Abstract SheetBuilder that forwards fullExpand, which defaults to true, and topMargin to its
 * superclass.
 */
package unnamed

import com.renvorix.compose.ui.sheet.builder.SheetBuilder

abstract class BottomSheet(
    fullExpand: Boolean = true,
    topMargin: PaddingHandler = SheetDefaults.topMargin
) : SheetBuilder(fullExpand, topMargin)
