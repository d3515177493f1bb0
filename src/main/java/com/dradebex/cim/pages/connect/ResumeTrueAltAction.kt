/*
 * Builds a suspend action that resumes the captured continuation with true; the action itself also
 * returns true.
 */
package com.dradebex.cim.pages.connect

import kotlinx.coroutines.CancellableContinuation
import unnamed.ActionScope

internal val ResumeTrueAltAction = SuspendAction@ { continuation: CancellableContinuation<Boolean> ->
    val action: suspend (ActionScope) -> Boolean = {
        continuation.resumeWith(Result.Companion.success(value = true))
        true
    }
    action
}
