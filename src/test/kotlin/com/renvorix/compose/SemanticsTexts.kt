package com.renvorix.compose

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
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

/**
 * Runs the main looper for [ms] in frame-sized steps, so effects and recompositions happen. Each
 * step also waits as long in real time, since delay() in an effect counts real time.
 */
fun runFrames(ms: Long = 200) {
    repeat((ms / 16).toInt()) {
        Snapshot.sendApplyNotifications()
        Thread.sleep(16)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
}
