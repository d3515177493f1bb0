/*
 * Builds the content of a message-pull sheet, where the title, description, signal bar, animation
 * and buttons all depend on one MessageSendState. The class is itself a composable function, so
 * the caller can pass an instance anywhere a composable lambda is expected. Each invoke first
 * records the scope's layoutHash and resets the scope. It then creates references and constrains
 * every child through the scope. Finally it compares the hash again and defers onDismiss to a
 * SideEffect if the hash moved.
 */
package com.dradebex.cim.pages.home.sheets

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renvorix.compose.ui.AppShape
import com.renvorix.compose.ui.AppText
import io.github.alexzhirkevich.compottie.LottieCompositionResult
import io.github.alexzhirkevich.compottie.rememberLottiePainter
import org.jetbrains.compose.resources.painterResource
import unnamed.ActionButton
import unnamed.AppResources
import unnamed.DeviceStatusBar
import unnamed.MessageSendState
import unnamed.RefLayoutScope
import unnamed.SignalLevel
import unnamed.ButtonColor
import unnamed.failConfirm
import unnamed.failRetry
import unnamed.failTitle
import unnamed.actionButtonColors
import unnamed.pullConfirm
import unnamed.pullDescription
import unnamed.pullRetry
import unnamed.pullSheetBackground
import unnamed.pullSheetClose
import unnamed.pullTitleEmpty
import unnamed.pullTitleWithMessages
import unnamed.resolveFormattedString
import unnamed.resolveString
import unnamed.sendingDescription
import unnamed.sendingTitle
import unnamed.successDescription
import unnamed.successTitle
import unnamed.throttledClickable

/**
 * Every input is a val captured at construction, so showing a different state or count needs a new
 * instance.
 */
class PullMessageSheetContent(
	private val state: MutableState<Unit>,
	private val scope: RefLayoutScope,
	private val onDismiss: () -> Unit,
	private val onClick: () -> Unit,
	private val sendState: MessageSendState,
	private val showTips: Boolean,
	private val signalLevel: SignalLevel,
	private val count: Int,
	private val hasMessage: Boolean,
	private val enableAnimation: Boolean,
	private val onAnimationEnd: () -> Unit,
	private val startFraction: Float,
	private val endFraction: Float,
	private val lottieResult: LottieCompositionResult,
	private val onRetry: () -> Unit
) : (@Composable () -> Unit) {

	@Composable
	override fun invoke() {
		state.value = Unit
		// The revision is captured before reset and before any child is composed, so the final
		// comparison covers the whole pass.
		val currentRevision = scope.layoutHash()
		scope.reset()
		with(scope) {
			// There are seven refs, and statusRef is only constrained when the state shows a
			// signal.
			val (backgroundRef, closeRef, titleRef, descriptionRef, statusRef, animationRef, buttonsRef) = createRefs()
			val backgroundPainter = painterResource(AppResources.drawable.pullSheetBackground)
			Image(
				painter = backgroundPainter,
				contentDescription = null,
				modifier = Modifier.constrainAs(backgroundRef) {
					// With Crop scaling and centring, the background fills the sheet and its
					// overflow is trimmed evenly on both sides.
					centerTo(parent)
				},
				contentScale = ContentScale.Crop
			)
			val closePainter = painterResource(AppResources.drawable.pullSheetClose)
			// The close icon calls the same onClick as the confirm buttons. The padding comes
			// after the clickable, so the 36dp box is the touch area and the icon draws in the
			// inner 36 - 2×6 = 24dp.
			Image(
				painter = closePainter,
				contentDescription = null,
				modifier = Modifier.constrainAs(closeRef) {
					top.linkTo(parent.top)
					end.linkTo(parent.end)
				}.size(36.dp).clip(AppShape.RC.cycle)
					.throttledClickable(onClick = {
					onClick()
				},
				)
					.padding(6.dp),
			)
			Row(
				modifier = Modifier.constrainAs(titleRef) {
					// The title row is pinned top-start and is independent of the close icon at
					// top-end.
					top.linkTo(parent.top)
					start.linkTo(parent.start)
				},
				verticalAlignment = Alignment.CenterVertically
			) {
				val statusIcon = sendState.icon
				if (statusIcon != null) {
					Image(
						painter = painterResource(statusIcon),
						contentDescription = null,
						modifier = Modifier.size(24.dp),
					)
				}
				// SUCCESS fills the format with count, so a count of 3 is substituted into
				// successTitle. Any state not listed gets an empty title.
				val statusText = when (sendState) {
					MessageSendState.SUCCESS -> resolveFormattedString(
						AppResources.string.successTitle, count
					)

					MessageSendState.PULL -> resolveString(
						if (hasMessage) AppResources.string.pullTitleWithMessages else AppResources.string.pullTitleEmpty
					)

					MessageSendState.SENDING -> resolveString(AppResources.string.sendingTitle)
					MessageSendState.FAIL -> resolveString(AppResources.string.failTitle)
					else -> ""
				}
				Text(
					text = statusText,
					modifier = Modifier.padding(horizontal = 12.dp),
					style = AppText.bold.title.v20
				)
			}
			// PULL shows its hint only when showTips is set, while FAIL and unlisted states leave
			// the description empty.
			val descriptionText = when (sendState) {
				MessageSendState.SUCCESS -> resolveString(AppResources.string.successDescription)
				MessageSendState.PULL -> if (showTips) resolveString(
					AppResources.string.pullDescription
				) else ""

				MessageSendState.SENDING -> resolveString(AppResources.string.sendingDescription)
				else -> ""
			}
			Text(
				text = descriptionText,
				modifier = Modifier.constrainAs(descriptionRef) {
					top.linkTo(titleRef.bottom)
					centerHorizontallyTo(parent)
				},
				textAlign = TextAlign.Center,
				style = AppText.medium.title.v14
			)
			// The status bar uses the same anchor as the animation box below, directly under the
			// description and centred.
			if (sendState.showsSignal) {
				DeviceStatusBar(
					modifier = Modifier.constrainAs(statusRef) {
						top.linkTo(descriptionRef.bottom)
						centerHorizontallyTo(parent)
					},
					signalLevel = signalLevel
				)
			}
			val animationModifier = Modifier.constrainAs(animationRef) {
				top.linkTo(descriptionRef.bottom)
				centerHorizontallyTo(parent)
			}
			Box(modifier = animationModifier) {
				AnimatedContent(
					targetState = sendState,
					modifier = Modifier.fillMaxSize(),
					transitionSpec = {

						when {
							// On entering SUCCESS, the new content slides up from below while its
							// fade-in waits 400ms. The old content slides up and out at the same
							// time.
							targetState == MessageSendState.SUCCESS -> {
								(slideInVertically(
									initialOffsetY = { it }) + fadeIn(
									tween(delayMillis = 400)
								)) togetherWith slideOutVertically(
									targetOffsetY = { -it }) + fadeOut()
							}

							// On entering FAIL, the directions are reversed: new content drops in
							// from above and the old content leaves downward.
							targetState == MessageSendState.FAIL -> {
								(slideInVertically(
									initialOffsetY = { -it }) + fadeIn()) togetherWith slideOutVertically(
									targetOffsetY = { it }) + fadeOut()
							}

							else -> {
								// SizeTransform(clip = false), applied below, lets content draw
								// past the box while its size changes.
								fadeIn() togetherWith fadeOut()
							}
						}.using(SizeTransform(clip = false))
					},
				) {
					// Only SENDING renders anything, and only when enableAnimation is true; every
					// other state gives an empty slot.
					if (it == MessageSendState.SENDING) {
						if (enableAnimation) {
							var started by remember { mutableStateOf(false) }
							// The flag starts false and flips after the first frame. This makes
							// animateFloatAsState see a target change and run from startFraction
							// to endFraction, instead of starting already at the end. For example,
							// 0.2 to 0.8 over 1200ms linear gives 0.5 at 600ms.
							LaunchedEffect(Unit) { started = true }
							// finishedListener fires onAnimationEnd when the tween reaches
							// endFraction.
							val progress by animateFloatAsState(
								targetValue = if (started) endFraction else startFraction,
								animationSpec = tween(1200, easing = LinearEasing),
								finishedListener = {
								onAnimationEnd()
							})
							// The progress lambda is read when drawing. While the composition is
							// loading it holds startFraction, but the tween keeps running, so a
							// late load jumps to the current progress.
							Image(
								painter = rememberLottiePainter(
									composition = lottieResult.value,
									progress = {
										if (!lottieResult.isLoading) progress else startFraction
									}
								),
								contentDescription = null,
								modifier = Modifier.size(300.dp)
							)
						}
					}
				}
			}
			Row(
				modifier = Modifier.constrainAs(buttonsRef) {
					// The buttons are anchored to the bottom of the sheet, centred.
					bottom.linkTo(parent.bottom)
					centerHorizontallyTo(parent)
				},
				verticalAlignment = Alignment.CenterVertically
			) {
				when (sendState) {
					MessageSendState.PULL -> {
						// With tips, confirm and retry share the row equally by weight 1 each,
						// separated by 16dp. Without tips, one full-width confirm is shown.
						if (showTips) {
							ActionButton(
								modifier = Modifier.weight(1f),
								text = resolveString(AppResources.string.pullConfirm),
								colors = actionButtonColors(),
								onClick = onClick
							)
							ActionButton(
								modifier = Modifier.padding(start = 16.dp).weight(1f),
								text = resolveString(AppResources.string.pullRetry),
								onClick = onRetry
							)
						} else {
							ActionButton(
								modifier = Modifier.fillMaxWidth(),
								text = resolveString(AppResources.string.pullConfirm),
								onClick = onClick
							)
						}
					}

					// FAIL pairs a Danger-coloured confirm with a retry that calls onRetry.
					MessageSendState.FAIL -> {
						ActionButton(
							modifier = Modifier.weight(1f),
							text = resolveString(AppResources.string.failConfirm),
							colors = ButtonColor.Danger,
							onClick = onClick
						)
						ActionButton(
							modifier = Modifier.padding(start = 16.dp).weight(1f),
							text = resolveString(AppResources.string.failRetry),
							onClick = onRetry
						)
					}

					else -> Unit
				}
			}
		}
		// The layout helpers changed while composing, so notify the caller after this pass
		if (scope.layoutHash() != currentRevision) SideEffect(onDismiss)
	}
}
