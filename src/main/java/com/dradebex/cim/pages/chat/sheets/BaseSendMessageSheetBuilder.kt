/*
 * Shows a bottom sheet that follows one message send through its states and lets the user finish,
 * cancel or retry it. The abstract builder collects the view model's state, error, countdown,
 * signal level and progress flows. It passes their current values to SendMessageSheetView, which
 * holds no state of its own and draws the title, description, signal, looping animation, progress
 * bar and buttons from its parameters. User actions return as callbacks: each exit path calls a
 * view-model teardown method, reports a Boolean through onResult, then dismisses the sheet. The
 * private extension properties at the end map each MessageSendState to its title, text, icon and
 * which extras are shown.
 */
package com.dradebex.cim.pages.chat.sheets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import unnamed.SheetBuilderBase
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import io.github.alexzhirkevich.compottie.Compottie
import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import io.github.alexzhirkevich.compottie.rememberLottieComposition
import io.github.alexzhirkevich.compottie.rememberLottiePainter
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import unnamed.ActionButton
import unnamed.Res
import unnamed.MessageSendState
import unnamed.SignalLevel
import unnamed.BeidouSignalView
import unnamed.throttleClick
import unnamed.defaultButtonColors
import unnamed.send_message_close
import unnamed.send_message_done
import unnamed.send_message_retry
import unnamed.send_message_sheet_bg
import unnamed.send_message_sheet_close
import unnamed.send_message_sheet_fail
import unnamed.send_message_sheet_success
import unnamed.sendMessageFailTips
import unnamed.sendMessageFailTitle
import unnamed.sendMessageSendingTips
import unnamed.sendMessageSendingTitle
import unnamed.sendMessageSentTips
import unnamed.sendMessageSentTitle
import unnamed.sendMessageSuccessTips
import unnamed.sendMessageSuccessTitle
import unnamed.sendMessageWaitSignalTips
import unnamed.sendMessageWaitSignalTitle

/**
 * Subclasses supply the view model and a result callback; every exit path passes true to onResult
 * only when the state at click time is SUCCESS or SENT, and false otherwise.
 */
abstract class BaseSendMessageSheetBuilder(
    private val viewModel: BaseSendMessageSheetViewModel,
    private val onResult: (confirm: Boolean) -> Unit,
) : SheetBuilderBase(false) {

    @Composable
    override fun Build() {
        // Each collectAsState subscribes while Build is composed; a new emission from any of these
        // flows recomposes Build, and the view gets the fresh values.
        val modalState by viewModel.state.collectAsState()
        val sendFailure by viewModel.error.collectAsState()
        val countdownState by viewModel.countdown.collectAsState()
        val signalLevel by viewModel.compassState.collectAsState()
        // The countdown bar shows while the text is being sent.
        val isSending = modalState == MessageSendState.SENDING
        val progress by viewModel.progress.collectAsState()

        // Keyed on Unit, the effect is set up once, so viewModel.dispose runs only when the sheet
        // leaves composition and not on each recomposition.
        DisposableEffect(Unit) {
            onDispose {
                viewModel.dispose()
            }
        }

        // buttonAlpha is not passed, so it stays at its default 0 and the animation is drawn fully
        // opaque. onCloseClick is wired to a tap on the animation, while the close icon and the
        // bottom buttons go through onPauseClick; both report a result and dismiss, but the first
        // calls destroy and the second calls cancel.
        SendMessageSheetView(
            messageState = modalState,
            sendFailure = sendFailure,
            count = countdownState,
            level = signalLevel,
            progress = progress,
            isSending = isSending,
            onCloseClick = {
                viewModel.destroy()
                onResult(modalState == MessageSendState.SUCCESS || modalState == MessageSendState.SENT)
                dismiss()
            },
            onPauseClick = {
                viewModel.cancel()
                onResult(it)
                dismiss()
            },
            onSoftButtonClick = viewModel::restart,
        )
    }
}

/**
 * 发送消息状态表面
 * @param messageState 消息状态
 * @param count 倒计时秒数
 */
@Composable
fun SendMessageSheetView(
    messageState: MessageSendState = MessageSendState.WAIT_SIGNAL,
    sendFailure: StringResource? = null,
    count: Int = 0,
    level: SignalLevel = SignalLevel.NONE,
    progress: Float = 0f,
    isSending: Boolean = false,
    buttonAlpha: Float = 0f,
    onCloseClick: () -> Unit = {},
    onPauseClick: (Boolean) -> Unit = {},
    onSoftButtonClick: () -> Unit = {}
) {
    // 发送消息状态动画
    val sendMessageAnim by rememberLottieComposition {
        // The spec lambda reads the bundled animation file as bytes and decodes them as a string
        // before building the JSON spec.
        LottieCompositionSpec.JsonString(
            Res.readBytes("files/send_message.json").decodeToString()
        )
    }

    // 布局
    Column(
        Modifier.fillMaxSize()
            .background(
                Color.White,
                RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)
            )
            .clip(RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))
            .navigationBarsPadding()
    ) {
        // Every child is placed by constraints against the parent or another child; each ref is
        // bound by one constrainAs below, and signal only when showSignal is true.
        ConstraintLayout(Modifier.fillMaxSize()) {
            val (bg, close, title, text, signal, anim, buttons) = createRefs()
            // 背景
            Image(
                painterResource(Res.drawable.send_message_sheet_bg),
                contentDescription = null,
                modifier = Modifier.constrainAs(bg) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Only the width is stretched from start to end; the height follows the image
                    // itself.
                    width = Dimension.fillToConstraints
                },
                contentScale = ContentScale.Crop
            )
            // 关闭按钮
            Image(
                painterResource(Res.drawable.send_message_sheet_close),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(close) {
                        // Modifier order matters here: the 36 dp circle is clipped and clickable,
                        // and the padding applied after it shrinks the drawn icon to 36 - 2 × 6 =
                        // 24 dp.
                        top.linkTo(parent.top, 12.dp)
                        end.linkTo(parent.end, 12.dp)
                    }
                    .size(36.dp)
                    .clip(AppShape.RC.Cycle)
                    .throttleClick(onClick = {
                        onPauseClick(
                            messageState == MessageSendState.SUCCESS || messageState == MessageSendState.SENT
                        )
                    })
                    .padding(6.dp)
            )
            // 标题
            Row(
                Modifier.constrainAs(title) {
                    top.linkTo(parent.top, 24.dp)
                    start.linkTo(parent.start, 16.dp)
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only SUCCESS and FAIL have icons; in other states the title stands alone, still
                // with its 12 dp horizontal padding.
                val icon = messageState.icon
                if (icon != null) {
                    Image(
                        painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
                // 需要倒计时的状态在标题后显示剩余秒数
                Text(
                    stringResource(messageState.title) + (if (messageState.showCountdown) "（${count}s）" else ""),
                    modifier = Modifier.padding(horizontal = 12.dp),
                    style = AppText.Bold.Title.v20
                )
            }
            // 描述，失败时优先显示失败原因
            val description = if (messageState == MessageSendState.FAIL) {
                // A null failure reason falls back to the generic fail text, so FAIL always shows
                // a description.
                sendFailure ?: messageState.description
            } else {
                messageState.description
            }
            Text(
                stringResource(description),
                modifier = Modifier.constrainAs(text) {
                    // Linked to title.start, so the description lines up with the left edge of the
                    // icon or title, 16 dp from the parent.
                    top.linkTo(title.bottom, 8.dp)
                    start.linkTo(title.start)
                },
                style = AppText.Medium.Title.v14
            )
            // 信号强度
            if (messageState.showSignal) {
                // Linked to both the top and bottom of the description, the view is centred on it
                // vertically and placed 4 dp after its end. PULL shares the waiting title and text
                // but does not show this view.
                BeidouSignalView(
                    Modifier.constrainAs(signal) {
                        top.linkTo(text.top)
                        bottom.linkTo(text.bottom)
                        start.linkTo(text.end, 4.dp)
                    },
                    level
                )
            }
            // 动画
            Box(
                Modifier.constrainAs(anim) {
                    // The animation area fills the space from 16 dp under the description to 80 dp
                    // above the parent bottom, leaving room for the button row anchored 16 dp from
                    // the bottom.
                    top.linkTo(text.bottom, 16.dp)
                    bottom.linkTo(parent.bottom, 80.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
            ) {
                // Keyed on messageState, so each state change cross-fades old content into new;
                // the content ignores the state, so the same looping animation fades out and back
                // in.
                AnimatedContent(
                    messageState,
                    Modifier.fillMaxSize(),
                    transitionSpec = { fadeIn() togetherWith fadeOut() }
                ) { _ ->
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // The alpha is 1 - buttonAlpha, so for example buttonAlpha 0.25 draws it
                        // at 0.75; a tap on it runs onCloseClick.
                        Image(
                            rememberLottiePainter(
                                composition = sendMessageAnim,
                                isPlaying = true,
                                iterations = Compottie.IterateForever
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(136.dp)
                                .alpha(1f - buttonAlpha)
                                .throttleClick(onClick = onCloseClick)
                        )
                        // The progress bar shows only while isSending is true. Progress is drawn as
                        // given, so callers supply a fraction in the usual 0 to 1 range.
                        if (isSending) {
                            // Aligned to the bottom centre of the full-size box and stretched to
                            // its width, so it sits below the centred 136 dp animation.
                            LinearProgressIndicator(
                                progress = { progress },
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth()
                            )
                        }
                    }
                }
            }
            // 按钮
            Row(
                Modifier.constrainAs(buttons) {
                    bottom.linkTo(parent.bottom, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only SUCCESS, SENT and FAIL get buttons; while waiting, pulling or sending the
                // row is empty, and the sheet can be left only through the close icon or the
                // animation tap.
                when (messageState) {
                    // Done always reports true, which matches what the close icon reports in these
                    // two states.
                    MessageSendState.SUCCESS, MessageSendState.SENT -> {
                        ActionButton(
                            Modifier.fillMaxWidth(),
                            stringResource(Res.string.send_message_done),
                            onClick = { onPauseClick(true) }
                        )
                    }

                    // Close and Retry each take weight 1 and split the width equally, with Retry's
                    // 16 dp start padding forming the gap between them. Close reports false, while
                    // Retry calls onSoftButtonClick, which Build wires to viewModel.restart, and
                    // leaves the sheet open.
                    MessageSendState.FAIL -> {
                        ActionButton(
                            Modifier.weight(1f),
                            stringResource(Res.string.send_message_close),
                            colors = defaultButtonColors(),
                            onClick = { onPauseClick(false) }
                        )
                        ActionButton(
                            Modifier.padding(start = 16.dp).weight(1f),
                            stringResource(Res.string.send_message_retry),
                            onClick = onSoftButtonClick
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

/** Title, text and icon of the sheet for each send state; the countdown shows while sending, the signal while waiting. */
private val MessageSendState.title: StringResource
    get() = when (this) {
        // The when has no else branch, so a new MessageSendState value fails to compile until it
        // is mapped here and in description.
        MessageSendState.WAIT_SIGNAL, MessageSendState.PULL -> Res.string.sendMessageWaitSignalTitle
        MessageSendState.SENDING -> Res.string.sendMessageSendingTitle
        MessageSendState.SENT -> Res.string.sendMessageSentTitle
        MessageSendState.SUCCESS -> Res.string.sendMessageSuccessTitle
        MessageSendState.FAIL -> Res.string.sendMessageFailTitle
    }

private val MessageSendState.description: StringResource
    get() = when (this) {
        MessageSendState.WAIT_SIGNAL, MessageSendState.PULL -> Res.string.sendMessageWaitSignalTips
        MessageSendState.SENDING -> Res.string.sendMessageSendingTips
        MessageSendState.SENT -> Res.string.sendMessageSentTips
        MessageSendState.SUCCESS -> Res.string.sendMessageSuccessTips
        MessageSendState.FAIL -> Res.string.sendMessageFailTips
    }

/**
 * The else branch covers every state except SUCCESS and FAIL, so SENT shows no icon even though it
 * shares the Done button with SUCCESS.
 */
private val MessageSendState.icon: DrawableResource?
    get() = when (this) {
        MessageSendState.SUCCESS -> Res.drawable.send_message_sheet_success
        MessageSendState.FAIL -> Res.drawable.send_message_sheet_fail
        else -> null
    }

/**
 * With SENDING and count 5 the title is followed by "（5s）"; every other state shows the title
 * alone, even when count is not zero.
 */
private val MessageSendState.showCountdown get() = this == MessageSendState.SENDING

private val MessageSendState.showSignal get() = this == MessageSendState.WAIT_SIGNAL
