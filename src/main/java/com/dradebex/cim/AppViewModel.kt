/*
 * Launches three collectors in viewModelScope on the first initialize call. One stops device
 * status after a minute in the background. One updates the log level when logging is switched on.
 * One starts Sentry, network logging and MQTT when the primary remote flag is true. The background
 * timer reads the foreground flow kept in the companion.
 */
package com.dradebex.cim

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.sentry.kotlin.multiplatform.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AppResources
import unnamed.ComposeFlags
import unnamed.DeviceStatusRepository
import unnamed.LogHelper
import unnamed.LogHub
import unnamed.LogLevel
import unnamed.MqttManager
import unnamed.NetworkMonitor
import unnamed.RemoteRegistry
import unnamed.ResourceStrings
import unnamed.SENTRY_DSN
import unnamed.ServerHosts

class AppViewModel : ViewModel() {

    private var disconnectJob: Job? = null

    /**
     * Makes later initialize calls return early, so the collectors are never launched twice.
     */
    private var initialized = false

    fun initialize() {
        if (initialized) return
        initialized = true
        viewModelScope.launch {
            // 应用是否在后台超过1分钟则断开设备连接
            foregroundState.collect {
                // Every change cancels the pending timer, and only false starts a new 60 s one, so
                // coming back within a minute keeps the connection.
                disconnectJob?.cancel()
                if (!it) disconnectJob = viewModelScope.launch(Dispatchers.IO) {
                    delay(60_000L)
                    LogHelper.get().post { "APP 进入后台超过1分钟，断开设备连接" }
                    DeviceStatusRepository.instance.stop()
                }
            }
        }
        viewModelScope.launch {
            // 监听日志开关状态变化
            LogHub.instance.events().collect { (_, isEnabled) ->
                if (isEnabled) LogHub.instance.setLevel(if (ComposeFlags.ENABLED) LogLevel.VERBOSE else LogLevel.NONE)
            }
        }
        viewModelScope.launch {
            // This runs for each true emission, not only the first.
            RemoteRegistry.instance.primary.flow().collect {
                if (it) {
                    // 初始化 Sentry
                    Sentry.init { options ->
                        options.dsn = ServerHosts.url(ResourceStrings.readResource(AppResources.string.SENTRY_DSN))
                        options.tracesSampleRate = 1.0
                    }
                    NetworkMonitor.logStartup()
                    MqttManager.start()
                }
            }
        }
    }

    companion object {

        /**
         * Starts false, so the first collection schedules a disconnect unless true arrives within
         * 60 s.
         */
        val foregroundState = MutableStateFlow(false)
    }
}
