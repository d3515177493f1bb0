package com.renvorix.compose.model

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsNodes
import com.renvorix.compose.setTestContent
import com.renvorix.compose.semanticsTexts
import com.renvorix.compose.texts
import com.renvorix.compose.ui.dialog.builder.TipsDialogBuilder
import com.renvorix.compose.ui.sheet.SheetColumn
import com.renvorix.compose.ui.sheet.builder.SheetBuilder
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
class UiViewModelManagerTest {

    private class TextSheet(val text: String) : SheetBuilder() {
        @Composable
        override fun Build() = SheetColumn { Text(text) }
    }

    @Test
    fun dialogSheetAndToastAskedForShowAndDialogButtonClosesIt() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setTestContent { UiViewModelManager.Init() }
        var confirmed = 0

        UiViewModelManager.showDialog(
            TipsDialogBuilder(title = "连接失败", message = "请重试", confirmText = "知道了", onConfirm = { confirmed++ })
        )
        val sheet = TextSheet("选择地区")
        UiViewModelManager.showSheet(sheet)
        UiViewModelManager.showToast("已复制")
        runFrames()

        fun texts() = semanticsTexts(activity)
        assertTrue(texts().containsAll(listOf("连接失败", "请重试", "选择地区", "已复制")))

        // The dialog's button runs its callback and closes the dialog.
        semanticsNodes(activity)
            .first { it.texts() == listOf("知道了") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        runFrames()
        assertEquals(1, confirmed)
        assertFalse(texts().contains("连接失败"))
        assertTrue(texts().contains("选择地区"))

        // The sheet slides out and is dropped; the toast goes after its 2 s.
        sheet.dismiss()
        runFrames(2100)
        assertTrue(texts().isEmpty())
    
        // Disposing the composition stops its effects, so none resumes into the next test.
        controller.pause().stop().destroy()
        runFrames(50)
    }
}
