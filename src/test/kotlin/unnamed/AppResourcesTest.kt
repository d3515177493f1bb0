package unnamed

import android.app.Application
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.decodeToImageBitmap
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's compose resources load from the packaged assets through the app's accessors. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppResourcesTest {
    private val savedLocale = Locale.getDefault()

    /** Robolectric creates manifest providers only on first use; the resource reader needs this one's context. */
    @Before
    fun startResourcesProvider() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
    }

    @After
    fun restoreLocale() = Locale.setDefault(savedLocale)

    @Test
    fun stringFollowsLocale() {
        Locale.setDefault(Locale.US)
        assertEquals("北斗卫星通信", resolveString(Res.string.app_name))
        Locale.setDefault(Locale("zh", "HK"))
        assertEquals("北斗衞星通信", resolveString(Res.string.app_name))
    }

    @Test
    fun formattedStringFillsItsArgument() {
        Locale.setDefault(Locale.US)
        assertEquals("欢迎使用北斗", formatString(Res.string.userAgreementWelcome, "北斗"))
    }

    @Test
    fun drawableAndLottieFileLoad() = runBlocking {
        val logo = getDrawableResourceBytes(getSystemResourceEnvironment(), AppResources.DrawableRes.logo)
        assertEquals(96, logo.decodeToImageBitmap().width)
        // compottie's parser is only served for desktop (Skia), so the Lottie file is checked as JSON
        val lottie = Json.parseToJsonElement(AppResources.readBytes("files/active_device.json").decodeToString())
        assertEquals(1, lottie.jsonObject.getValue("layers").jsonArray.size)
    }
}
