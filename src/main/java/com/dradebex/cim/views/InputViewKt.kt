/*
 * Lays out a full-width white form row with a red asterisk, a bold title, a ten-line text field
 * and a bottom divider. The text is hoisted: the field shows value and reports edits through
 * onValueChange, so the caller keeps the string and passes it back.
 */
package com.dradebex.cim.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.show.HorizontalDivider
import com.renvorix.compose.view.Input
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun MultilineInputView(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    title: String,
    placeholder: String = "",
) {
    ConstraintLayout(modifier.fillMaxWidth().background(Color.White)) {
        val (textRequired, textTitle, inputField, divider) = createRefs()
        // Required marker.
        Text(
            text = "*",
            modifier = Modifier.constrainAs(textRequired) {
                // Linking the asterisk's top and bottom to the title's centres it vertically on
                // the title line.
                top.linkTo(textTitle.top)
                bottom.linkTo(textTitle.bottom)
                start.linkTo(parent.start, 16.dp)
            },
            color = Color(0xFFFF574D),
            style = AppText.Bold.Error.v14,
        )

        // Input title.
        Text(
            text = title,
            style = AppText.Bold.Title.v14,
            modifier = Modifier.constrainAs(textTitle) {
                top.linkTo(parent.top, 18.dp)
                // Only the asterisk is tied to the parent's start, so the title follows it 4dp to
                // its right.
                start.linkTo(textRequired.end, 4.dp)
            }
        )

        // Input content.
        Input(
            value = value,
            onValueChange = onValueChange,
            textStyle = AppText.Medium.Title.v14,
            placeholder = placeholder,
            placeholderTextStyle = AppText.Medium.Hint.v14,
            singleLine = false,
            maxLines = 10,
            minLines = 10,
            modifier = Modifier.constrainAs(inputField) {
                // Links at both top and bottom set the row's height to the title, the fixed ten
                // lines and 36dp of margins.
                top.linkTo(textTitle.bottom, 18.dp)
                bottom.linkTo(parent.bottom, 18.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                // Stretches the field to the space between the 16dp insets, whatever its content.
                width = Dimension.fillToConstraints
            }
        )

        HorizontalDivider(
            modifier = Modifier.constrainAs(divider) {
                // Only the bottom is linked, so the divider sits in the field's bottom margin and
                // adds no height.
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                width = Dimension.fillToConstraints
            }
        )
    }
}
