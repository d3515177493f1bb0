/*
 * Renders a compass bottom sheet whose needle follows angle values held in a view model that the
 * builder creates once and keeps as a field. Build collects three flows from that model as Compose
 * state. The rotation value turns a pointer image drawn over a dial, and the flag from
 * permissionDeniedState picks the dial image and decides whether a tap on the dial does anything.
 * The model's dispose is called when Build leaves composition, so collection and cleanup follow
 * the composable's lifetime.
 */
package com.dradebex.cim.pages.home.sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import org.jetbrains.compose.resources.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import unnamed.CompassDrawables
import unnamed.AppActions
import unnamed.BeidouSignalView
import unnamed.HintStrings
import unnamed.Res
import com.renvorix.compose.ui.sheet.builder.SheetBuilder
import unnamed.SendMessageStarTipsView
import unnamed.StringLoader
import unnamed.TitleStrings
import unnamed.throttledClickable

class CompassSheetBuilder : SheetBuilder(false) {

    /**
     * This is built once per builder instance rather than with remember, so it outlives
     * recompositions and is shared by every Build call on the same builder.
     */
    private val viewModel = CompassSheetViewModel()

    @Composable
    override fun Build() {
        // Each delegate subscribes with collectAsState, and any new emission recomposes Build.
        val compass by viewModel.compassState.collectAsState()
        val rotation by viewModel.rotationState.collectAsState()
        // Despite its local name, this flag comes from permissionDeniedState. It picks the dial
        // image and gates the dial's tap action.
        val confirmed by viewModel.permissionDeniedState.collectAsState()

        // When the composable is destroyed, notify the view model
        DisposableEffect(Unit) { onDispose { viewModel.dispose() } }

        // The white background and the clip use the same shape, rounded only at the top. The clip
        // keeps the full-bleed background image inside those corners.
        Column(Modifier
            .fillMaxSize()
            .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .navigationBarsPadding(),
            Arrangement.Top,
            Alignment.Start
        ) {
            ConstraintLayout(Modifier.fillMaxSize()) {
                // Children are drawn in declaration order, so each later image paints over the
                // earlier ones. The background is drawn first and the pointer last.
                val (iconRef, closeRef, titleRef, hintRef, tipRef, beidouRef, rotateRef, batteryRef) = createRefs()

                // Background
                Image(painter = painterResource(CompassDrawables.background(Res.drawable)),
                    contentDescription = null,
                    Modifier.constrainAs(iconRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // With both edges linked to the parent, fillToConstraints stretches the
                        // image over the whole sheet, and Crop fills it without distortion.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }, contentScale = ContentScale.Crop)

                // Close button
                Image(
                    painter = painterResource(CompassDrawables.close(Res.drawable)),
                    contentDescription = null,
                    Modifier
                        .constrainAs(closeRef) {
                            // Modifier order matters here: the 36dp size and clip come before the
                            // clickable and the padding. The whole 36dp area takes taps, while the
                            // padding shrinks the icon itself to 36 - 2×6 = 24dp.
                            top.linkTo(parent.top, 10.dp)
                            end.linkTo(parent.end, 10.dp)
                        }
                        .size(36.dp)
                        .clip(AppShape.RC.cycle)
                        .throttledClickable {
                            // Dismiss this sheet
                            dismiss()
                        }
                        .padding(6.dp),
                    contentScale = ContentScale.Fit
                )

                // Title
                Text(
                    StringLoader.load(TitleStrings.compassTitle(Res.string)),
                    Modifier.constrainAs(titleRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top, 72.dp)
                    },
                    style = AppText.bold.title.v20,
                )

                // The hint is centred in its own text and pinned 16dp below the title, so a longer
                // title pushes it down.
                Text(
                    StringLoader.load(HintStrings.compassHint(Res.string)),
                    Modifier.constrainAs(hintRef) {
                        top.linkTo(titleRef.bottom, 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    style = AppText.medium.title.v14,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )

                // This view receives the collected compass value, so it recomposes with every
                // emission.
                BeidouSignalView(
                    Modifier.constrainAs(tipRef) {
                        top.linkTo(hintRef.bottom, 24.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    compass
                )

                SendMessageStarTipsView(
                    Modifier.constrainAs(beidouRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(tipRef.bottom, 16.dp)
                        // fillToConstraints lets this view span the full width between the parent
                        // edges.
                        width = Dimension.fillToConstraints
                    },
                )

                // Dial, closes the sheet on tap once confirmed
                Image(painter = painterResource(if (confirmed) CompassDrawables.dialConfirmed(Res.drawable) else CompassDrawables.dial(Res.drawable)),
                    contentDescription = null,
                    Modifier
                        .size(312.dp)
                        .constrainAs(batteryRef) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // The dial and the pointer share the same 312dp size and the same
                            // constraints, so they overlap exactly.
                            top.linkTo(beidouRef.bottom, 32.dp)
                        }
                        .pointerInput(Unit) {
                            // confirmed is a delegated State, so this lambda reads its current
                            // value at tap time. Because of that, the Unit key does not need to
                            // restart the detector when the flag changes.
                            detectTapGestures {
                                // When the flag is false, taps are ignored and the sheet stays
                                // open.
                                if (confirmed) {
                                    // The settings screen is opened before the sheet is dismissed.
                                    AppActions.openAppSettings()
                                    dismiss()
                                }
                            }
                        }, contentScale = ContentScale.FillBounds)

                // Pointer, rotated by the current angle
                Image(painter = painterResource(CompassDrawables.pointer(Res.drawable)),
                    contentDescription = null,
                    Modifier
                        .size(312.dp)
                        .constrainAs(rotateRef) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(beidouRef.bottom, 32.dp)
                        }
                        .rotate(rotation), contentScale = ContentScale.FillBounds)
            }
        }
    }
}
