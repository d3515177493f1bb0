package com.renvorix.compose.ui.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renvorix.compose.ui.show.HorizontalDivider

/**
 * 单元格行: the content in a row, inset by [outerContentPadding] and then [innerContentPadding];
 * with [withDivider] a divider is drawn along the bottom, inset only by the outer padding.
 */
@Composable
fun CellRow(
    modifier: Modifier = Modifier,
    withDivider: Boolean = true,
    outerContentPadding: PaddingValues = PaddingValues(),
    innerContentPadding: PaddingValues = PaddingValues(),
    content: @Composable RowScope.() -> Unit,
) {
    Box(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxSize().padding(outerContentPadding).padding(innerContentPadding),
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
        if (withDivider) {
            HorizontalDivider(Modifier.align(Alignment.BottomCenter).padding(outerContentPadding))
        }
    }
}
