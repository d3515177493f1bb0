/*
 * Draws the body of a message-sending sheet, picking one of four layouts from a MessageSendState
 * value. It is an extension on AnimatedContentScope, so it has to be called from inside an
 * AnimatedContent content lambda, which typically passes its target state in. The function keeps
 * no state of its own: the caller drives the needle rotation, the bar progress and the Lottie
 * loading result, and this code only reads them. WAIT_SIGNAL shows a compass with a rotating
 * needle, SENDING shows a progress bar over a looping animation, FAIL shows a failure picture, and
 * every other state shows a success picture.
 */
package com.dradebex.cim.pages.chat.sheets

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.renvorix.compose.ui.AppColor
import com.renvorix.compose.ui.AppShape

import io.github.alexzhirkevich.compottie.LottieCompositionResult

import org.jetbrains.compose.resources.painterResource

import unnamed.MessageSendState
import unnamed.Res
import unnamed.SendMessageStarTipsView
import io.github.alexzhirkevich.compottie.rememberLottiePainter
import io.github.alexzhirkevich.compottie.rememberResourcesAssetsManager
import unnamed.send_message_compass
import unnamed.send_message_compass_for
import unnamed.send_message_compass_no_permission
import unnamed.send_message_sheet_fail
import unnamed.send_message_sheet_success

/**
 * noPermission picks the compass face and decides whether taps reach onTap. rotation turns only
 * the needle layer. progress is read as a fraction of the bar track's inner width.
 */
@Composable
fun AnimatedContentScope.SendStateContent(
    targetState: MessageSendState,
    noPermission: Boolean,
    onTap: () -> Unit,
    rotation: Float,
    progress: Float,
    result: LottieCompositionResult,
) {
    // Because of the else branch, any state other than WAIT_SIGNAL, SENDING and FAIL falls through
    // to the success layout, including any state added to the enum later.
    when (targetState) {
        MessageSendState.WAIT_SIGNAL -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                SendMessageStarTipsView(
                    modifier = Modifier
                        .padding(top = 60.dp)
                        .fillMaxWidth()
                )
                // weight(1f) makes this box take whatever column height the tips view leaves, so
                // the compass is centred in the remaining space above the 32dp bottom gap.
                Box(
                    modifier = Modifier.padding(bottom = 32.dp).fillMaxWidth().weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    // The face changes with noPermission. The tap detector calls onTap only when
                    // noPermission is true, so a normal compass ignores taps.
                    Image(
                        painter = painterResource(
                            if (noPermission) {
                                Res.drawable.send_message_compass_no_permission
                            } else {
                                Res.drawable.send_message_compass_for
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(312.dp)
                            .pointerInput(Unit) {
                                detectTapGestures { if (noPermission) onTap() }
                            },
                        contentScale = ContentScale.FillBounds,
                    )
                    // This needle layer comes second, so it is drawn on top of the face. It has
                    // the same 312dp size and box centring, which keeps the two images aligned.
                    // rotate turns it about its own centre.
                    Image(
                        painter = painterResource(
                            Res.drawable.send_message_compass
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(312.dp).rotate(rotation),
                        contentScale = ContentScale.FillBounds,
                    )
                }
            }
        }

        MessageSendState.SENDING -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The track spans the width minus 40dp on each side and is 12dp tall. Its fill and
                // border use the same cycle shape, so the outline follows the rounded ends.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 40.dp)
                        .padding(top = 24.dp)
                        .fillMaxWidth()
                        .height(12.dp)
                        .background(
                            color = Color(0xFFF5F5F5),
                            shape = AppShape.RC.cycle,
                        )
                        .border(
                            1.dp,
                            Color(0xFFDCDEE0),
                            AppShape.RC.cycle,
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The 2dp padding is applied before fillMaxWidth, so the fraction applies to
                    // the inset width. For example, on a 300dp track with progress 0.5 the fill is
                    // (300 − 4) × 0.5 = 148dp wide.
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .fillMaxWidth(progress)
                            .fillMaxHeight()
                            .background(
                                AppColor.Func.link,
                                AppShape.RC.cycle,
                            )
                    )
                }
                Box(
                    modifier = Modifier.fillMaxSize().weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    // Reading result through the delegate subscribes this scope, so the painter is
                    // rebuilt when the composition finishes loading. Until then composition is
                    // null.
                    val composition by result
                    // iterations set to Int.MAX_VALUE keeps the animation looping for as long as
                    // the SENDING state stays shown. The assets manager resolves the animation's
                    // asset files from the "files" resource directory through Res::readBytes.
                    val painter = rememberLottiePainter(
                        composition = composition,
                        assetsManager = rememberResourcesAssetsManager("files", Res::readBytes),
                        iterations = Int.MAX_VALUE,
                    )
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.size(300.dp, 410.dp),
                        contentScale = ContentScale.FillBounds,
                    )
                }
            }
        }

        // The failure picture uses the same 300×410dp size as the sending animation, so switching
        // states keeps the same footprint, but it sits 36dp lower because of the top padding.
        MessageSendState.FAIL -> {
            Box(
                modifier = Modifier.padding(top = 36.dp).fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(Res.drawable.send_message_sheet_fail),
                    contentDescription = null,
                    modifier = Modifier.size(300.dp, 410.dp),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }

        else -> {
            // Mirrors the FAIL layout exactly and differs only in the drawable, so a size change
            // here should be matched there.
            Box(
                modifier = Modifier.padding(top = 36.dp).fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(Res.drawable.send_message_sheet_success),
                    contentDescription = null,
                    modifier = Modifier.size(300.dp, 410.dp),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}
