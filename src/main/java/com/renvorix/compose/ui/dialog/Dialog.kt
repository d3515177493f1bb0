/*
 * Shows a builder-driven dialog inside an Overlay and provides padded, rounded containers for
 * dialog content. Dialog passes Overlay a dismiss callback that closes the dialog with the given
 * id only when the builder's clickOutsideDismiss flag is set, then lets the builder compose its
 * own body. DialogColumn wraps DialogBox and adds a full-width, horizontally centred Column.
 */
package com.renvorix.compose.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.renvorix.compose.ui.dialog.builder.DialogBuilder
import com.renvorix.compose.ui.feedback.Overlay

@Composable
fun Dialog(builder: DialogBuilder, id: String) {
    // Keyed on builder and id, so recompositions reuse the same lambda until either changes; the
    // flag is read each time the lambda runs.
    val onDismiss = remember(builder, id) {
        {
            if (builder.clickOutsideDismiss) {
                DialogBuilder.dismiss(id)
            }
        }
    }
    Overlay(onDismiss, builder.contentAlignment) {
        builder.Build(id)
    }
}

@Composable
fun DialogBox(
    color: Color = Color.White,
    shape: RoundedCornerShape = RoundedCornerShape(12.dp),
    outerPadding: Dp = 22.dp,
    innerPadding: Dp = 25.dp,
    content: @Composable () -> Unit
) {
    // Outer padding comes before the background, so it stays a transparent margin; inner padding
    // comes after, insetting content within the coloured shape.
    Box(modifier = Modifier.fillMaxWidth().padding(outerPadding)
        .background(color, shape)
        .padding(innerPadding)
    ) {
        content()
    }
}

@Composable
fun DialogColumn(
    color: Color = Color.White,
    shape: RoundedCornerShape = RoundedCornerShape(12.dp),
    outerPadding: Dp = 22.dp,
    innerPadding: Dp = 25.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    DialogBox(color, shape, outerPadding, innerPadding) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content
        )
    }
}
