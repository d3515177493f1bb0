package com.dradebex.cim.pages.connect

import unnamed.ResultContinuation

class ResumeWithFalse(
    private val resultContinuation: ResultContinuation<Boolean>
) {
    // Resumes the waiting continuation with false and reports that it was resumed.
    operator fun invoke(): Boolean {
        resultContinuation.resumeWith(Result.success(false))
        // Always returns true, since the resume above runs unconditionally.
        return true
    }
}
