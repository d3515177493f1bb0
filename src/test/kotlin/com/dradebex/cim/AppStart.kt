package com.dradebex.cim

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renvorix.compose.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.net.ServerStandIn
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The start command (README): `mvn -B test -Dstart`. Starts MainActivity with the server
 * stand-in up, lets it settle, prints the texts on the screen and saves target/screenshot.png,
 * drawn from the screen's semantics tree (boxes and texts), since Robolectric has no native
 * graphics on every machine.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = ServerStandIn(File("stubs/net/data").copyRecursively(File("target/stand-in-data").also { it.deleteRecursively() }).let { File("target/stand-in-data") }).start()
        System.setProperty("cim.http", server.address)
        try {
            val activity = ScreenTree.start()
            ScreenTree.settle((System.getProperty("cim.settle") ?: "4000").toLong())
            val nodes = ScreenTree.nodes(activity)
            println("---- screen texts ----")
            nodes.flatMap { it.texts() }.forEach(::println)
            val root = nodes.first().boundsInRoot
            val image = BufferedImage(root.width.toInt().coerceAtLeast(1), root.height.toInt().coerceAtLeast(1), BufferedImage.TYPE_INT_RGB)
            val g = image.createGraphics()
            g.color = Color.WHITE
            g.fillRect(0, 0, image.width, image.height)
            g.font = g.font.deriveFont(28f)
            nodes.forEach { node ->
                val b = node.boundsInRoot
                g.color = if (node.config.getOrNull(SemanticsProperties.Role) != null) Color(0x1989FA) else Color.LIGHT_GRAY
                g.drawRect(b.left.toInt(), b.top.toInt(), b.width.toInt(), b.height.toInt())
                g.color = Color.BLACK
                node.texts().forEachIndexed { i, t -> g.drawString(t, b.left.toInt() + 4, b.top.toInt() + 30 + i * 32) }
            }
            g.dispose()
            File("target").mkdirs()
            ImageIO.write(image, "png", File("target/screenshot.png"))
            println("screenshot: target/screenshot.png")
        } finally {
            ScreenTree.finish()
            server.stop()
        }
    }
}
