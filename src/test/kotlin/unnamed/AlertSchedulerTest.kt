package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A beam report older than 3 s is dropped to the default by the watchdog, a fresh one stays. */
@RunWith(RobolectricTestRunner::class)
class AlertSchedulerTest {
    @Test
    fun staleSignalIsResetAndFreshSignalKept() {
        val report = BeamTrackingStatus(timestamp = 1L, newBeamCount = 1, newBeamStatusList = arrayOf(SyncStats(1, 45, 44)))
        // The repository first sees no device (statusFlow false): that stops the watchdog and
        // clears the states, so the watchdog is started after it.
        com.dradebex.cim.storage.StartupInitializer().create(RuntimeEnvironment.getApplication())
        DeviceStatusRepository.initialize()
        Thread.sleep(500)
        AlertScheduler.instance.start()
        StatusRepository.beamTrackingState.value = report
        Thread.sleep(1_500)
        assertEquals(report, StatusRepository.beamTrackingState.value)
        Thread.sleep(3_000)
        assertNotEquals(report, StatusRepository.beamTrackingState.value)
        assertEquals(BeamTrackingStatus(), StatusRepository.beamTrackingState.value)
        AlertScheduler.instance.stop()
    }
}
