/*
 * Draws the sheet content for each PullMessageState, so an AnimatedContent transition can swap
 * layouts as the state changes. AnimatedContentBlock takes all inputs up front: a permission flag
 * and click callback for the waiting image, a rotation angle for its overlay, a progress fraction
 * for the sending bar and a Lottie composition result for the sending animation. renderState reads
 * only these fields and the target state. Rotation and progress are plain values, so any movement
 * of the overlay or bar comes from the caller passing new values on recomposition.
 */
package com.dradebex.cim.pages.home.sheets

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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

import unnamed.MessageSendState as PullMessageState
import unnamed.Res
import unnamed.SendMessageStarTipsView
import unnamed.pull_message_send_fail
import unnamed.pull_message_send_success
import unnamed.pull_message_wait
import unnamed.pull_message_wait_content
import unnamed.pull_message_wait_no_permission
import io.github.alexzhirkevich.compottie.rememberLottiePainter
import io.github.alexzhirkevich.compottie.rememberResourcesAssetsManager

/**
 * Holds read-only inputs, and each state branch uses only the fields it needs; for example,
 * progress is read only in SENDING.
 */
private class AnimatedContentBlock(
    private val noPermission: Boolean,
    private val onClick: () -> Unit,
    private val rotation: Float,
    private val progress: Float,
    private val composition: LottieCompositionResult
) {
    /**
     * 弹窗内容显示动画
     */
    @Composable
    fun AnimatedContentScope.renderState(targetState: PullMessageState) {
        // Exactly one branch renders per target state: WAIT_SIGNAL, SENDING and FAIL are matched
        // by name, and any other value falls through to the success layout.
        when (targetState) {
            PullMessageState.WAIT_SIGNAL -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    SendMessageStarTipsView(
                        modifier = Modifier
                            .padding(top = 60.dp)
                            .fillMaxWidth()
                    )

                    // weight(1f) gives this box all the column height left after the tips view,
                    // and the bottom padding keeps the images 32dp above the column's bottom.
                    Box(
                        modifier = Modifier
                            .padding(bottom = 32.dp)
                            .fillMaxWidth()
                            .weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        // The base image uses the no-permission drawable when noPermission is
                        // true. remember keeps one TapGestureHandler until noPermission or onClick
                        // changes. The same pair keys pointerInput, so input handling restarts
                        // with the new handler and never runs with stale values.
                        Image(
                            painter = painterResource(
                                if (noPermission) Res.drawable.pull_message_wait_no_permission
                                else Res.drawable.pull_message_wait
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(312.dp).pointerInput(
                                noPermission, onClick, remember(noPermission, onClick) {
                                    TapGestureHandler(
                                        noPermission, onClick
                                    )
                                }
                            ),
                            contentScale = ContentScale.FillBounds
                        )

                        // Drawn after the base image, so it sits on top at the same 312dp size;
                        // only this layer is turned by rotation degrees.
                        Image(
                            painter = painterResource(Res.drawable.pull_message_wait_content),
                            contentDescription = null,
                            modifier = Modifier
                                .size(312.dp)
                                .rotate(rotation),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                }
            }

            // Sending layout: a progress bar at the top, with a looping animation filling the
            // rest.
            PullMessageState.SENDING -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Track: 12dp tall and inset 40dp on each side, with a light fill and a 1dp
                    // grey outline in the same rounded shape.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 40.dp)
                            .padding(top = 24.dp)
                            .fillMaxWidth()
                            .height(12.dp)
                            .background(Color(0xFFF5F5F5), AppShape.RC.cycle)
                            .border(
                                1.dp,
                                Color(0xFFDCDEE0),
                                AppShape.RC.cycle
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // padding(2.dp) shrinks the space by 4dp each way before
                        // fillMaxWidth(progress) takes its fraction. On a 300dp track with
                        // progress 0.5, the bar is 148dp wide and 8dp tall. A progress of 0 means
                        // empty and 1 means the full inner width.
                        Box(
                            modifier = Modifier
                                .padding(2.dp)
                                .fillMaxWidth(progress)
                                .fillMaxHeight()
                                .background(
                                    AppColor.Func.link, AppShape.RC.cycle
                                )
                        )
                    }

                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        // Loads any assets the composition references from the files resource
                        // folder through Res.readBytes; Int.MAX_VALUE iterations keep it repeating
                        // while this state is shown.
                        Image(
                            painter = rememberLottiePainter(
                                composition = composition.value,
                                assetsManager = rememberResourcesAssetsManager("files", Res::readBytes),
                                iterations = Int.MAX_VALUE
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(width = 300.dp, height = 410.dp),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                }
            }

            // Failure layout: one fixed-size image centred below a 36dp top gap; the fallback
            // branch uses the same layout with the success drawable.
            PullMessageState.FAIL -> {
                Box(
                    modifier = Modifier
                        .padding(top = 36.dp)
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(Res.drawable.pull_message_send_fail),
                        contentDescription = null,
                        modifier = Modifier.size(width = 300.dp, height = 410.dp),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }

            else -> {
                Box(
                    modifier = Modifier.padding(top = 36.dp).fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(Res.drawable.pull_message_send_success),
                        contentDescription = null,
                        modifier = Modifier.size(width = 300.dp, height = 410.dp),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
        }
    }
}
