package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dradebex.cim.stubs.StandInContacts
import com.renvorix.compose.runFrames
import com.renvorix.compose.semanticsNodes
import com.renvorix.compose.setTestContent
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhoneInputCellTest {
    @Test
    fun theContactButtonFillsThePhoneFromThePickedContact() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        Robolectric.setupContentProvider(StandInContacts::class.java, ContactsContract.AUTHORITY)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        var phone by mutableStateOf("")
        var picked: SystemContact? = null
        activity.setTestContent {
            Column {
                PhoneInputCell(value = phone, onValueChange = { phone = it }, region = TextValue2.CN, onContactPicked = { picked = it })
            }
        }
        runFrames()

        semanticsNodes(activity)
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("contact pick") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        runFrames()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        shadowOf(activity).receiveResult(
            request.intent, Activity.RESULT_OK,
            Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1"))
        )
        runFrames()

        assertEquals("13800000009", phone)
        assertEquals(SystemContact("Wang", "13800000009"), picked)

        // Disposing the composition stops its effects, so none resumes into the next test.
        controller.pause().stop().destroy()
        runFrames(50)
    }
}
