/*
 * Shows a bottom sheet that tracks a message pull run by PullMessageSheetViewModel. Build collects
 * the view model's flows as Compose state, derives three booleans from the send state, and passes
 * plain values and callbacks to PullMessageSheetView. PullMessageSheetView only draws: it lays out
 * a header with cancel, title and confirm, then a state line with a colored dot and a looping
 * Lottie animation, a count line and a restart action, all in one ConstraintLayout. The state text
 * comes from the MessageSendState.title extension, which picks a string resource from the state
 * and from whether a message is present. Cancel and confirm stop the pull before dismissing, and
 * leaving composition calls the view model's dispose.
 */
package com.dradebex.cim.pages.home.sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.Res
import io.github.alexzhirkevich.compottie.Compottie
import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import io.github.alexzhirkevich.compottie.rememberLottieComposition
import io.github.alexzhirkevich.compottie.rememberLottiePainter
import androidx.constraintlayout.compose.ConstraintLayout
import unnamed.BottomSheet
import unnamed.MessageSendState
import unnamed.SignalLevel
import unnamed.pullFailTitle
import unnamed.pullSendingTitle
import unnamed.pullSuccessNoMessageTitle
import unnamed.pullSuccessWithMessageTitle
import unnamed.sendMessageWaitSignalTitle
import unnamed.stringResource

/**
 * 拉取消息底部抽屉。
 */
class PullMessageSheetBuilder : BottomSheet(false) {

    /**
     * The view model is a plain property, so it lives as long as this builder instance rather than
     * being tied to a composition; its teardown happens only through the DisposableEffect in
     * Build.
     */
    val viewModel: PullMessageSheetViewModel = PullMessageSheetViewModel()

    @Composable
    override fun Build() {
        // collectAsState subscribes while Build is composed, and reading each .value below makes
        // recomposition follow every emitted change.
        val sendState = viewModel.sendState.collectAsState()
        val count = viewModel.countdown.collectAsState()
        // Restart answers only after a failure; a finished pull hides it and the state dot.
        val isEnabled = remember { derivedStateOf { sendState.value == MessageSendState.FAIL } }
        // Wrapping derivedStateOf in remember means readers recompose only when the boolean flips;
        // for example, moving from WAIT_SIGNAL to SENDING leaves isSucceeded false, so nothing
        // that reads it is invalidated.
        val isSucceeded = remember { derivedStateOf { sendState.value == MessageSendState.SUCCESS } }
        val signalLevel = viewModel.compassState.collectAsState()
        val progress = viewModel.progress.collectAsState()
        // True only in SENDING; it goes to the count line's modifier together with progress.
        val isSending = remember { derivedStateOf { sendState.value == MessageSendState.SENDING } }
        // Passed on as hasMessage, where it only chooses between the two success titles.
        val canReply = viewModel.canReply.collectAsState()

        // Keyed on Unit, the effect is set up once per entry into composition, and dispose runs
        // when the sheet leaves composition, whether through a button or any other removal.
        DisposableEffect(Unit) {
            onDispose {
                viewModel.dispose()
            }
        }

        // Only values are passed, not State objects, so the view holds no link to the view model
        // and can be rendered with its defaults alone.
        PullMessageSheetView(
            sendState = sendState.value,
            count = count.value,
            isEnabled = isEnabled.value,
            isSucceeded = isSucceeded.value,
            signalLevel = signalLevel.value,
            progress = progress.value,
            isSending = isSending.value,
            hasMessage = canReply.value,
            onCancelClicked = {
                viewModel.cancelSending(); dismiss()
            },
            onConfirmClicked = {
                // A refused location permission sends the user to the settings to grant it.
                if (viewModel.permissionDeniedState.value) viewModel.cancelAndOpenSettings() else viewModel.cancelSending()
                dismiss()
            },
            onRestartClicked = viewModel::restart
        )
    }

    /**
     * Every parameter has a default; with none given it draws the WAIT_SIGNAL title, a count of 0,
     * the narrow animation and a restart action that ignores clicks.
     */
    @Composable
    fun PullMessageSheetView(
        sendState: MessageSendState = MessageSendState.WAIT_SIGNAL,
        count: Int = 0,
        isEnabled: Boolean = false,
        isSucceeded: Boolean = false,
        signalLevel: SignalLevel = SignalLevel.NONE,
        progress: Float = 0f,
        isSending: Boolean = false,
        hasMessage: Boolean = false,
        onCancelClicked: () -> Unit = {},
        onConfirmClicked: () -> Unit = {},
        onRestartClicked: () -> Unit = {}
    ) {
        // Reads the bundled JSON file as bytes and decodes it to text for the spec; the animation
        // itself does not depend on signalLevel, only its width below does.
        val composition by rememberLottieComposition {
            LottieCompositionSpec.JsonString(Res.readBytes("files/lottie.json").decodeToString())
        }

        // The background is drawn with the rounded top shape, and clip then keeps children inside
        // the same corners; navigationBarsPadding keeps the content above the system navigation
        // bar.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.fillMaxSize()
                .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .navigationBarsPadding(),
        ){
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // One reference per constrained child; restart is used only while the restart text
                // is composed.
                val (cancel, title, confirm, status, signal, total, restart) = createRefs()

                // 取消按钮：顶部对齐
                BasicText(
                    style = TextStyle(color = Color(0xff1679FF), fontSize = 14.sp),
                    text = "取消",
                    modifier = Modifier
                        .constrainAs(cancel) {
                            // The margin puts the cancel text 12dp from the left edge, and its own
                            // padding (0 start, 12 top, end and bottom) moves the text 24dp down
                            // while enlarging the clickable area, since clickable comes before
                            // padding.
                            start.linkTo(parent.start, margin = 12.dp)
                            top.linkTo(parent.top, margin = 12.dp)
                        }
                        .background(Color.White)
                        .clickable { onCancelClicked.invoke() }
                        .padding(0.dp, 12.dp, 12.dp, 12.dp),
                    maxLines = 1
                )
                // 标题：水平居中
                BasicText(
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(color = Color.Black, fontSize = 16.sp),
                    text = "拉取消息",
                    modifier = Modifier.constrainAs(title) {
                        // Only a horizontal constraint is given, so the title sits at the parent's
                        // top edge, while the two buttons start 12dp lower and add padding.
                        centerHorizontallyTo(parent)
                    },
                    maxLines = 1
                )
                // 确认按钮：右端 + 顶部对齐
                BasicText(
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(color = Color(0xff1679FF), fontSize = 14.sp),
                    text = "确认",
                    modifier = Modifier
                        .constrainAs(confirm) {
                            // With a 12dp margin plus 12dp padding on every side, the confirm text
                            // sits 24dp from the top and right edges, and the whole padded area
                            // takes clicks.
                            top.linkTo(parent.top, margin = 12.dp)
                            end.linkTo(parent.end, margin = 12.dp)
                        }
                        .background(Color.White)
                        .clickable { onConfirmClicked.invoke() }
                        .padding(12.dp, 12.dp, 12.dp, 12.dp),
                    maxLines = 1
                )
                // 状态行：标题下方 + 水平居中
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.constrainAs(status) {
                        // The state line hangs 31dp below the title's bottom; both the signal
                        // animation and the count line are placed relative to it.
                        top.linkTo(title.bottom, margin = 31.dp)
                        centerHorizontallyTo(parent)
                    }
                ) {
                    // Two lines are allowed, so a long state title wraps once before it is
                    // ellipsized.
                    BasicText(
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(color = Color(0xff333333), fontSize = 16.sp),
                        text = sendState.title(hasMessage),
                        maxLines = 2
                    )
                    // A 6dp circle after the title text whose color marks the state.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier.width(6.dp).height(6.dp)
                            .clip(CircleShape)
                            .background(
                                when {
                                    // isSucceeded is checked first, so the dot stays transparent
                                    // even in the FAIL state.
                                    isSucceeded -> Color.Transparent
                                    // FAIL gives half-transparent red; any other state that is not
                                    // SUCCESS, such as WAIT_SIGNAL, SENDING or SENT, falls through
                                    // to orange.
                                    sendState == MessageSendState.FAIL -> Color.Red.copy(alpha = 0.5f)
                                    else -> Color(0xffFF9200)
                                }
                            )
                    ) {}
                }
                // 信号动画：状态行右侧
                Image(
                    painter = rememberLottiePainter(
                        composition = composition,
                        iterations = Compottie.IterateForever
                    ),
                    contentDescription = "lottie",
                    modifier = Modifier
                        .constrainAs(signal) {
                            // Placed 3dp after the state line's end and centered on it vertically,
                            // so it shifts with the title's width; it is 15dp high, and 15dp wide
                            // when signalLevel is NONE, otherwise 18dp.
                            start.linkTo(status.end, margin = 3.dp)
                            centerVerticallyTo(status)
                        }
                        .height(15.dp)
                        .width(if (signalLevel == SignalLevel.NONE) 15.dp else 18.dp),
                    contentScale = ContentScale.Fit
                )
                // 条数：状态行下方 + 水平居中
                BasicText(
                    style = TextStyle(color = Color(0xffCCC9C9), fontSize = 12.sp),
                    text = "共"+ count +"条",
                    modifier = CarouselVertical(progress, isSending)
                        .constrainAs(total) {
                            // The count text sits 7dp below the state line, centered, and its
                            // modifier chain starts from CarouselVertical(progress, isSending).
                            top.linkTo(status.bottom, margin = 7.dp)
                            centerHorizontallyTo(parent)
                        },
                    maxLines = 1
                )
                // 重新发送按钮：水平垂直居中
                if (!isSucceeded) {
                    // Composed only while isSucceeded is false; when isEnabled is false it is
                    // still shown but ignores clicks.
                    BasicText(
                        style = TextStyle(color = Color(0xff1679FF), fontSize = 14.sp),
                        text = "重新发送",
                        modifier = Modifier
                            .constrainAs(restart) {
                                // Centered in the whole layout, which fills the sheet, rather than
                                // placed relative to the state line.
                                centerVerticallyTo(parent)
                                centerHorizontallyTo(parent)
                            }
                            .clickable(enabled = isEnabled) { onRestartClicked.invoke() },
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * The state line of the sheet: waiting for signal, pulling, the pull's result or its failure.
 */
@Composable
private fun MessageSendState.title(hasMessage: Boolean): String = stringResource(
    when (this) {
        // Before any signal, the waiting title is shown.
        MessageSendState.WAIT_SIGNAL -> Res.string.sendMessageWaitSignalTitle
        MessageSendState.FAIL -> Res.string.pullFailTitle
        // SUCCESS and SENT share both titles, and hasMessage picks between them; the else branch
        // covers SENDING and any other remaining state with the sending title.
        MessageSendState.SUCCESS, MessageSendState.SENT ->
            if (hasMessage) Res.string.pullSuccessWithMessageTitle else Res.string.pullSuccessNoMessageTitle
        else -> Res.string.pullSendingTitle
    }
)
