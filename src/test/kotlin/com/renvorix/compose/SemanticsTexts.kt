package com.renvorix.compose

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The semantics nodes of the Compose content of [activity], without merging. */
fun semanticsNodes(activity: Activity): List<SemanticsNode> {
    fun findRoot(view: View): RootForTest? = when {
        view is RootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }
    val root = findRoot(activity.window.decorView) ?: error("no Compose root")
    val nodes = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        nodes += node
        node.children.forEach(::walk)
    }
    walk(root.semanticsOwner.unmergedRootSemanticsNode)
    return nodes
}

/** The texts of the nodes of [activity]'s Compose content. */
fun semanticsTexts(activity: Activity): List<String> =
    semanticsNodes(activity).flatMap { node -> node.texts() }

fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** The frame clock of content set with [setTestContent]; [runFrames] sends it a frame per step. */
private val frameClock = BroadcastFrameClock()
private var frameTime = 0L

/**
 * Sets [content] on this activity with a recomposer of its own, run on the main looper and
 * [frameClock], so the content does not share Compose's process-wide UI dispatcher with what
 * earlier tests left behind.
 */
fun ComponentActivity.setTestContent(content: @Composable () -> Unit) {
    val context = Dispatchers.Main + frameClock
    val recomposer = Recomposer(context)
    CoroutineScope(context).launch { recomposer.runRecomposeAndApplyChanges() }
    setContentView(ComposeView(this).apply {
        setParentCompositionContext(recomposer)
        setContent(content)
    })
}

/**
 * Runs the main looper for [ms] in frame-sized steps, so effects and recompositions happen. Each
 * step also waits as long in real time, since delay() in an effect counts real time.
 */
fun runFrames(ms: Long = 200) {
    repeat((ms / 16).toInt()) {
        Snapshot.sendApplyNotifications()
        Thread.sleep(16)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        frameTime += 16_000_000L
        frameClock.sendFrame(frameTime)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
