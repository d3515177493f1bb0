/*
 * Builds a suspend action from a continuation; running it resumes that continuation with false and
 * returns true.
 */
package com.dradebex.cim.pages.connect

import kotlinx.coroutines.CancellableContinuation
import unnamed.ActionScope

internal val ResumeFalseAction = SuspendAction@ { continuation: CancellableContinuation<Boolean> ->
    val action: suspend (ActionScope) -> Boolean = {
        continuation.resumeWith(Result.Companion.success(value = false))
        true
    }
    action
}
