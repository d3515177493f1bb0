/*
 * Chooses the AnimatedContent transition for a message send state change: a horizontal slide only
 * when moving from WAIT_SIGNAL to SENDING, a crossfade for every other pair, both with an
 * unclipped size transform.
 */
package com.dradebex.cim.pages.home.sheets

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

import unnamed.MessageSendState

object SendingTransition : Function1<AnimatedContentTransitionScope<MessageSendState>, ContentTransform> {
    override fun invoke(scope: AnimatedContentTransitionScope<MessageSendState>): ContentTransform {
        // Direction matters, so going from SENDING back to WAIT_SIGNAL fades rather than slides.
        val slideTransition = (scope.targetState == MessageSendState.SENDING
                && scope.initialState == MessageSendState.WAIT_SIGNAL)
        val transform = if (slideTransition) {
            // New content enters from the right edge while old content leaves to the left.
            slideInHorizontally(initialOffsetX = IdentityIntMapper) togetherWith
                slideOutHorizontally(targetOffsetX = NegateIntMapper)
        } else {
            fadeIn() togetherWith fadeOut()
        }
        return with(scope) {
            transform using SizeTransform(clip = false)
        }
    }
}
