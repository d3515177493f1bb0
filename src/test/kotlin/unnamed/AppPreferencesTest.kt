package unnamed

import com.dradebex.cim.storage.StartupInitializer
import com.renvorix.datastore.DataStoreHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppPreferencesTest {
    /** A first DataStore on AppPreferences' file, closed by cancelling its scope. */
    private class FirstStore(scope: CoroutineScope) : DataStoreHolder("app.preferences_pb", scope) {
        val agreedUserAgreement by booleanItem(false)
        val rememberDeviceInfo by serializableItem(null, AppSettings(), AppSettings.serializer())
    }

    @Test
    fun agreementAndRememberedDeviceSurviveANewDataStore() = runBlocking {
        StartupInitializer().create(RuntimeEnvironment.getApplication())
        val job = Job()
        val first = FirstStore(CoroutineScope(Dispatchers.IO + job))
        assertFalse(first.agreedUserAgreement.receive())
        first.agreedUserAgreement.send(true)
        first.rememberDeviceInfo.send(AppSettings("AA:BB:CC:DD:EE:FF", "BD-01"))
        job.cancel()
        job.join()

        // AppPreferences opens its own DataStore on the same file.
        assertTrue(RemoteRegistry.primary().receive())
        assertTrue(RemoteRegistry.hasRememberedDevice())
        assertEquals("BD-01", RemoteRegistry.lastDevice().receive().name)

        RemoteRegistry.saveLockPin("1234")
        assertEquals("1234", RemoteRegistry.getLockPin())
        RemoteRegistry.forgetDevice()
        assertFalse(RemoteRegistry.hasRememberedDevice())
    }
}
