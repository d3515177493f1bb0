package com.dradebex.cim.sheets

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsNodes
import com.renvorix.compose.semanticsTexts
import com.renvorix.compose.setTestContent
import com.renvorix.compose.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.TextValue2

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegionSheetBuilderTest {
    private fun SemanticsNode.allTexts(): List<String> = texts() + children.flatMap { it.allTexts() }

    @Test
    fun everyRegionIsListedAndPickingOneReportsItAndCloses() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setTestContent { UiViewModelManager.Init() }
        var picked: TextValue2? = null

        UiViewModelManager.showSheet(RegionSheetBuilder(TextValue2.CN) { picked = it })
        runFrames(600)
        assertTrue(semanticsTexts(activity).containsAll(listOf("+86", "+852", "+853")))

        semanticsNodes(activity)
            .first { SemanticsActions.OnClick in it.config && "+852" in it.allTexts() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        runFrames(1000)

        assertEquals(TextValue2.HK, picked)
        assertFalse(semanticsTexts(activity).contains("+852"))

        // Disposing the composition stops its effects, so none resumes into the next test.
        controller.pause().stop().destroy()
        runFrames(50)
    }
}
