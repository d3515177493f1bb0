package com.renvorix.compose.view

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsNodes
import com.renvorix.compose.setTestContent
import com.renvorix.compose.semanticsTexts
import com.renvorix.compose.texts
import com.renvorix.compose.ui.form.Checkbox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputCheckboxTest {

    @Test
    fun inputAndCheckboxReportTheirChanges() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        var text by mutableStateOf("")
        var checked by mutableStateOf(false)
        val typed = mutableListOf<String>()
        val toggled = mutableListOf<Boolean>()
        activity.setTestContent {
            Column {
                Input(value = text, onValueChange = { typed += it; text = it }, placeholder = "请输入PIN")
                Checkbox(checked = checked, onCheckedChange = { toggled += it; checked = it })
            }
        }
        runFrames()
        fun texts() = semanticsTexts(activity)
        assertTrue(texts().contains("请输入PIN"))

        semanticsNodes(activity).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1234"))
        runFrames()
        assertEquals(listOf("1234"), typed)
        assertFalse(texts().contains("请输入PIN"))

        fun box() = semanticsNodes(activity).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Checkbox }
        box().config[SemanticsActions.OnClick].action!!.invoke()
        runFrames()
        box().config[SemanticsActions.OnClick].action!!.invoke()
        runFrames()
        assertEquals(listOf(true, false), toggled)
    
        // Disposing the composition stops its effects, so none resumes into the next test.
        controller.pause().stop().destroy()
        runFrames(50)
    }
}
