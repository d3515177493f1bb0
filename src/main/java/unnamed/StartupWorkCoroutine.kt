/*
 * Runs the update check as one of the parallel tasks awaited by SplashFlowCoroutine.
 */
package unnamed

/** 启动时：检查升级 **/
suspend fun StartupWorkCoroutine() {
    UpdateChecker.checkUpdate()
}
