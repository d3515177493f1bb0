package com.dradebex.cim.pages.device.sheets

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import com.renvorix.compose.model.UiViewModelManager
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsNodes
import com.renvorix.compose.semanticsTexts
import com.renvorix.compose.setTestContent
import com.renvorix.compose.texts
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.LocReportOption

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocReportSheetBuilderTest {

    @Before
    fun startResourcesProvider() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
    }

    @Test
    fun pickedIntervalIsReportedAndTheSheetCloses() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setTestContent { UiViewModelManager.Init() }
        val picked = mutableListOf<LocReportOption>()
        UiViewModelManager.showSheet(LocReportSheetBuilder(LocReportOption.OFF) { picked += it })
        runFrames(500)
        val labels = semanticsTexts(activity)
        // OFF has its own text; every interval goes through "每%1$s上报一次".
        assertTrue(labels.toString(), "关闭" in labels && "每5分钟上报一次" in labels)

        var row = semanticsNodes(activity).first { it.texts() == listOf("每5分钟上报一次") }
        while (SemanticsActions.OnClick !in row.config) row = row.parent!!
        row.config[SemanticsActions.OnClick].action!!.invoke()
        runFrames(600)
        assertEquals(listOf(LocReportOption.MIN_5), picked)
        // The sheet is gone: none of its rows shows any more (a toast another test left may).
        assertTrue(semanticsTexts(activity).none { it == "关闭" || it == "每5分钟上报一次" })

        controller.pause().stop().destroy()
        runFrames(50)
    }
}
