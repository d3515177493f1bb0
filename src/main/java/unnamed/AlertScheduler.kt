/*
 * Watches three status flows from StatusRepository and treats each one as stale when no new value
 * has arrived within its window: 3 s for beam tracking, 4.5 s for position and 10.5 s for battery.
 * Collector coroutines record the time of every emission, and a loop started by start() polls
 * every 500 ms. When a source is stale, the loop replaces its state with a fresh default object,
 * records the time again and asks the repository for a forced refresh. setPaused skips the polling
 * checks but leaves the collectors running, and stop() cancels the whole job.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 定时调度报警
 * - 信号状态：每3秒更新检查（1秒缓冲）
 * - 定位状态：每4.5秒更新检查（1秒缓冲）
 * - 设备状态：每10.5秒更新检查（1秒缓冲）
 */
object AlertScheduler {

    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: AlertScheduler get() = this

    private var job: Job? = null
    /**
     * SupervisorJob keeps a failed child from cancelling the scope, so start() can still launch
     * into it after an error.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // 上次更新时间记录
    private val lastSignalUpdateTime = AtomicLong(TimeUtils.nowMillis() + 1000 - 3 * 1000L)
    /**
     * Each start value sits one second short of its timeout, so the first check fires about 1 s
     * after the object loads; e.g. location starts at now - 3500, and now - last passes 4500 only
     * once more than 1000 ms have gone by.
     */
    private val lastLocationUpdateTime = AtomicLong(TimeUtils.nowMillis()+ 1000 - 4500L)
    private val lastBatteryUpdateTime = AtomicLong(TimeUtils.nowMillis()+ 1000 - 10500L)

    // 暂停检查标志
    private val isPaused = AtomicBoolean(false)

    /**
     * 重置所有计时器
     */
    fun resetTimers() {
        // Marking all three sources as just updated gives each one a full window before it can be
        // reported stale again.
        val now = TimeUtils.nowMillis()
        lastSignalUpdateTime.set(now)
        lastLocationUpdateTime.set(now)
        lastBatteryUpdateTime.set(now)
    }

    /**
     * 设置暂停状态
     * @param paused true=暂停调度, false=恢复调度
     */
    suspend fun setPaused(paused: Boolean) {
        isPaused.set(paused)
        if (paused) {
            // 暂停所有定时检测
            StatusRepository.sendRefresh(RefreshType.ALL, false)
            // Returning here leaves the timestamps untouched; they are reset only on resume, so
            // time spent paused never counts toward staleness.
            return
        }
        // 恢复检测时重置计时器并强制刷新
        resetTimers()
        // 恢复后立即强制刷新各项数据
        StatusRepository.sendRefresh(RefreshType.SIGNAL, true, 2)
        StatusRepository.sendRefresh(RefreshType.LOCATION, true, 3)
        StatusRepository.sendRefresh(RefreshType.BATTERY, true, 7)
    }

    /**
     * 开始调度
     */
    fun start() {
        // Cancelling any previous job first means only one polling loop and one set of collectors
        // run at a time.
        stop()
        job = scope.launch {
            // 监听状态变化，更新最后更新时间
            launch {
                // Any emission counts as fresh data; the polling loop below only reads these
                // timestamps.
                StatusRepository.beamTrackingState.collect {
                    lastSignalUpdateTime.set(TimeUtils.nowMillis())
                }
            }
            launch {
                StatusRepository.positionState.collect {
                    lastLocationUpdateTime.set(TimeUtils.nowMillis())
                }
            }
            launch {
                StatusRepository.batteryState.collect {
                    lastBatteryUpdateTime.set(TimeUtils.nowMillis())
                }
            }

            // 定时检查
            while (isActive) {
                // Checks run on 500 ms ticks with a strict >, so a source is caught up to one tick
                // after its window, e.g. signal after 3.0 to 3.5 s of silence.
                delay(500) // 每0.5秒检查一次

                // 暂停状态下不执行检测
                if (isPaused.get()) continue

                val now = TimeUtils.nowMillis()

                // 检查信号状态
                if (now - lastSignalUpdateTime.get() > 3 * 1000L) {
                    StatusRepository.beamTrackingState.value = BeamTrackingStatus()
                    // Recording the time before asking for the refresh means the next report comes
                    // at least 3 s later, even if the refresh brings nothing.
                    lastSignalUpdateTime.set(now)
                    StatusRepository.sendRefresh(RefreshType.SIGNAL, true, 2)
                }

                // 检查定位状态
                if (now - lastLocationUpdateTime.get() > 4500L) {
                    StatusRepository.positionState.value = GgaPosition()
                    lastLocationUpdateTime.set(now)
                    StatusRepository.sendRefresh(RefreshType.LOCATION, true, 3)
                }

                // 检查设备状态
                if (now - lastBatteryUpdateTime.get() > 10500L) {
                    StatusRepository.batteryState.value = BatteryStatus()
                    lastBatteryUpdateTime.set(now)
                    StatusRepository.sendRefresh(RefreshType.BATTERY, true, 7)
                }
            }
        }
    }

    /**
     * 停止调度
     */
    fun stop() {
        // Cancelling the parent job also cancels the three collectors launched inside it.
        job?.cancel()
        job = null
    }

}
