/*
 * Draws the chat input bar as a stateless Compose layout. It has a checkbox row with a title and a
 * "current of max" counter, then a multi-line input beside a send button. Every value comes in as
 * a parameter, and every user action goes back out through a callback. The limit check happens in
 * two places: the counter colour and the send button's enabled state.
 */
package com.dradebex.cim.pages.chat.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import com.renvorix.compose.ui.form.Checkbox
import com.renvorix.compose.view.Input

import org.jetbrains.compose.resources.stringResource

import unnamed.ActionButton
import unnamed.Res
import unnamed.actionButtonColors
import unnamed.chat_send_dialog_number
import unnamed.chat_send_dialog_title
import unnamed.chat_send_input_placeholder

import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * currentCount is never computed from text here, so the caller must keep the two consistent for
 * the counter and the send button to match what the user sees.
 */
@Composable
fun ChatBottomBar(
    checked: Boolean = false,
    text: String = "",
    currentCount: Int = 0,
    maxCount: Int = 50,
    onCheckedChange: (Boolean) -> Unit = {},
    onTextChange: (String) -> Unit = {},
    onSendClick: () -> Unit = {}
) {
    // The bar lifts by the larger of the keyboard and navigation-bar insets, not their sum. For
    // example, 300dp and 48dp give 300dp, and with the keyboard closed (0dp) the result is 48dp.
    val imePadding = WindowInsets.ime.asPaddingValues().calculateBottomPadding()
    val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(bottom = maxOf(imePadding, navigationBarPadding))  // 键盘底部距离
    ) {
        // Every child is placed only through these refs, so each one needs a matching constrainAs
        // block below.
        val (checkbox, title, numberCurrent, number, message, send) = createRefs()

        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            size = 16.dp,
            color = AppColor.Main.secondary,
            modifier = Modifier
                .constrainAs(checkbox) {
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(parent.top, 13.dp)
                }
        )
        Text(
            stringResource(Res.string.chat_send_dialog_title),
            modifier = Modifier
                .constrainAs(title) {
                    // Linking both top and bottom to the checkbox centres the title vertically on
                    // the 16dp box.
                    start.linkTo(checkbox.end, 8.dp)
                    top.linkTo(checkbox.top)
                    bottom.linkTo(checkbox.bottom)
                },
            style = AppText.medium.title.v12
        )
        Text(
            stringResource(Res.string.chat_send_dialog_number, maxCount),
            modifier = Modifier.constrainAs(number) {
                end.linkTo(parent.end, margin = 16.dp)
                top.linkTo(checkbox.top)
                bottom.linkTo(checkbox.bottom)
            },
            style = AppText.medium.title.v12
        )
        Text(
            "$currentCount",
            modifier = Modifier.constrainAs(numberCurrent) {
                // numberCurrent has no margin against number's start, so the two texts read as one
                // counter anchored 16dp from the right edge.
                end.linkTo(number.start)
                top.linkTo(number.top)
                bottom.linkTo(number.bottom)
            },
            color = if (currentCount > maxCount) AppColor.Func.error else AppColor.Main.secondary,
            style = AppText.medium.primary.v12
        )
        Input(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier
                .defaultMinSize(minHeight = 40.dp)
                .background(AppColor.Neutral.bg, AppShape.RC.v6)
                .border(1.dp, AppColor.Neutral.line, AppShape.RC.v6)
                .padding(horizontal = 12.dp, vertical = 10.dp)
                .constrainAs(message) {
                    // The input is the only child linked to both the checkbox row and the parent
                    // bottom, so its height, capped by maxLines = 5, sets the bar's height.
                    top.linkTo(checkbox.bottom, 12.dp)
                    start.linkTo(checkbox.start)
                    bottom.linkTo(parent.bottom, 12.dp)
                    end.linkTo(send.start, 12.dp)
                    // The width stretches from the checkbox's start to 12dp before the send
                    // button, taking whatever space is left.
                    width = Dimension.fillToConstraints
                },
            textStyle = AppText.normal.title.v14,
            placeholder = stringResource(Res.string.chat_send_input_placeholder),
            placeholderTextStyle = AppText.normal.tips.v14.copy(color = Color(0xFFBCBDBF)),
            maxLines = 5
        )
        ActionButton(
            onClick = onSendClick,
            modifier = Modifier
                .size(60.dp, 40.dp)
                .constrainAs(send) {
                    end.linkTo(parent.end, 16.dp)
                    // The button is pinned to the same 12dp bottom margin as the input, so the two
                    // stay bottom-aligned while the input grows.
                    bottom.linkTo(parent.bottom, 12.dp)
                },
            shape = AppShape.RC.cycle,
            colors = actionButtonColors(),
            enabled = currentCount in 1..maxCount,
            contentPadding = PaddingValues(0.dp),
            text = "发送"
        )
    }
}
