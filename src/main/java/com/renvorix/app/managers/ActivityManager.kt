package com.renvorix.app.managers

import android.app.Activity
import unnamed.ActivityCallbacks
import java.lang.ref.WeakReference

/**
 * Tracks the started activities, so code without a view can reach the one on top. CimApplication
 * registers it.
 */
object ActivityManager : ActivityCallbacks {

    /** Started activities, most recently started last; weak, so a leaked entry is collectable. */
    private val started = mutableListOf<WeakReference<Activity>>()

    /** The most recently started activity still started, or null when none is. */
    @Synchronized
    fun top(): Activity? = started.lastOrNull { it.get() != null }?.get()

    @Synchronized
    override fun onActivityStarted(activity: Activity) {
        started.removeAll { it.get() == null || it.get() === activity }
        started.add(WeakReference(activity))
    }

    @Synchronized
    override fun onActivityStopped(activity: Activity) {
        started.removeAll { it.get() == null || it.get() === activity }
    }
}
