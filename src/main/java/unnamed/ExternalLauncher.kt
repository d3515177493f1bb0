package unnamed

/**
 * The device settings "WeChat" cell: opens the WeChat customer-service page
 * (string resource url_wechat_service) in the browser.
 */
object ExternalLauncher {
    fun launch() {
        openBrowser(loadString(Res.string.urlWechatService))
    }
}
