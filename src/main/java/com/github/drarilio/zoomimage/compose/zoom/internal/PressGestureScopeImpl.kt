package com.github.drarilio.zoomimage.compose.zoom.internal

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

internal class PressGestureScopeImpl(density: Density) : PressGestureScope, Density by density {

    var released = false
    var cancelled = false
    private val signal = Mutex(locked = true)

    fun cancel() {
        cancelled = true
        // unlock() throws unless the signal is held. It starts held and awaitRelease() takes it
        // again, so call release() or cancel() only once per press.
        signal.unlock()
    }

    fun release() {
        released = true
        signal.unlock()
    }

    // Takes the signal lock, waiting for release() or cancel() while it is held, then clears both flags
    suspend fun awaitRelease() {
        signal.lock()
        released = false
        cancelled = false
    }
}
