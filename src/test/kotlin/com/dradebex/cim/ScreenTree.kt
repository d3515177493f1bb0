package com.dradebex.cim

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.startup.InitializationProvider
import com.renvorix.compose.semanticsNodes
import com.renvorix.compose.texts
import org.jetbrains.compose.resources.AndroidContextProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Starts the app as Android does (the manifest's providers, then MainActivity) and reads its screen. */
object ScreenTree {
    fun start(): MainActivity {
        // Frames come only as settle() moves the looper clock: an endless animation (the device
        // page's blinking icons, the loading spinner) would otherwise ask for the next frame at
        // once, and the looper would never run dry.
        ShadowChoreographer.setPaused(true)
        // Robolectric creates no manifest provider itself: the app's initializers and the
        // compose-resources context come up here, as on a device before the activity.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dradebex.cim.androidx-startup")
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller!!.get()
    }

    private var controller: ActivityController<MainActivity>? = null

    /** Closes the started activity, so later tests see no activity on top. */
    fun finish() {
        controller?.pause()?.stop()?.destroy()
        controller = null
    }

    /**
     * Lets the app run for [ms] in frame-sized steps: real time for its delays, looper time for
     * its frames.
     */
    fun settle(ms: Long) {
        repeat((ms / 16).toInt()) {
            Thread.sleep(16)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    fun nodes(activity: MainActivity): List<SemanticsNode> = semanticsNodes(activity)

    fun texts(activity: MainActivity): List<String> = nodes(activity).flatMap { it.texts() }
}
