/*
 * Sets up the single activity: it fixes orientation, the status bar and the screen-on flag, then
 * shows the App composable drawn edge to edge.
 */
package com.dradebex.cim

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.renvorix.app.view.keepScreenOn
import com.renvorix.app.view.lockScreenOrientation
import com.renvorix.app.view.setStatusBar

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lockScreenOrientation()
        setStatusBar()
        keepScreenOn()

        setContent {
            // Zero scrim colors with the light style make both system bars transparent with dark
            // icons.
            enableEdgeToEdge(SystemBarStyle.light(0, 0), SystemBarStyle.light(0, 0))
            App()
        }
    }
}
