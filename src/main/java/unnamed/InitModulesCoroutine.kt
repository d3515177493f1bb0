/*
 * Logs startup, then initializes repositories and managers one after another in this fixed order.
 */
package unnamed

/** 模块初始化协程 **/
suspend fun InitModulesCoroutine() {
    LogManager.logStartup()
    DataRecordRepository.initialize()
    ChatRepository.initialize()
    DeviceStatusRepository.initialize()
    UpdateManager.initialize()
    StartupModule.initialize()
}
