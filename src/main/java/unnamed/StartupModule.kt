package unnamed

/**
 * The last step of the splash screen's module start-up (InitModulesCoroutine): the modules before
 * it started their own watchers; this records that start-up finished.
 */
object StartupModule {
    fun initialize() {
        AppLogger.info { "模块初始化完成" }
    }
}
