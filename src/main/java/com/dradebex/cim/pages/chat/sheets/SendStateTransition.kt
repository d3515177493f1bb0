/*
 * Picks the AnimatedContent transform for a change in message send state: a horizontal slide from
 * WAIT_SIGNAL to SENDING, and a crossfade otherwise, both with unclipped size changes.
 */
package com.dradebex.cim.pages.chat.sheets

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import unnamed.MessageSendState

object SendStateTransition : (AnimatedContentTransitionScope<MessageSendState>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<MessageSendState>): ContentTransform {
        return scope.run {
            when {
                // Only this exact direction slides; SENDING back to WAIT_SIGNAL falls through to
                // the fade.
                targetState == MessageSendState.SENDING && initialState == MessageSendState.WAIT_SIGNAL -> {
                    // Incoming content starts one full width to the right, and outgoing content
                    // leaves one full width to the left.
                    slideInHorizontally(initialOffsetX = IdentityIntMapper).togetherWith(slideOutHorizontally(targetOffsetX = NegateIntMapper))
                }
                else -> fadeIn().togetherWith(fadeOut())
            }.using(SizeTransform(clip = false))
        }
    }
}
