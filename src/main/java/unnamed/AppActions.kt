/*
 * Thin top-level wrappers send app actions (exit, clipboard copy, settings, home screen, browser)
 * to helper functions, and open a named marker in one of two map apps. Each map function first
 * checks that the target package is installed, converts the WGS84 input to that app's coordinate
 * system, builds a view URI and starts it from the top activity. The AppActions object repeats
 * most of these functions as members for callers that write AppActions.x().
 */
package unnamed

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import com.renvorix.app.managers.ActivityManager
import com.renvorix.app.managers.copyToClipboard
import com.renvorix.app.utils.goToAppSetting
import com.renvorix.app.utils.goToBrowser
import com.renvorix.compose.model.UiViewModelManager
import com.dradebex.cim.CimApplication
import kotlin.system.exitProcess

fun exitProcess() {
    // This call goes to kotlin.system.exitProcess, the only candidate that takes an Int, and ends
    // the process with status 0.
    exitProcess(0)
}

/**
 * 应用不可调试时返回 true
 */
fun isDebuggable(): Boolean {
    // The bitwise and keeps only FLAG_DEBUGGABLE, so the comparison with zero is true exactly when
    // that flag is clear.
    return (CimApplication.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0
}

/**
 * 复制内容
 */
fun copyToClipboard(text: String) {
    copyToClipboard("cim", text)
}

/**
 * 去设置界面
 */
fun openAppSettings() {
    goToAppSetting()
}

fun goToSystemHome() {
    // The call is fully qualified because the unqualified name would resolve to this same
    // parameterless function and recurse forever.
    com.renvorix.app.utils.goToSystemHome()
}

fun openBrowser(url: String) {
    goToBrowser(url)
}

fun openBaiduMap(
    longitude: Double,
    latitude: Double,
    name: String,
) {
    try {
        // getPackageInfo throws when the package is absent; catching any Throwable shows a 3000 ms
        // toast and returns before anything is launched.
        CimApplication.getContext().packageManager.getPackageInfo("com.baidu.BaiduMap", 0)
    } catch (e: Throwable) {
        UiViewModelManager.showToast("请先安装百度地图", 3000)
        return
    }
    // LatLng takes latitude first, although this function takes longitude first; the WGS84 point
    // is converted to BD09 for this URI.
    val converted = convertCoordinates(
        LatLng(
            latitude, longitude
        ), CoordSystem.WGS84, CoordSystem.BD09
    )
    // Uri.encode keeps spaces or an ampersand in the name from breaking the query string; location
    // is written as lat,lng.
    val uri = Uri.parse(
        "baidumap://map/marker?location=${
            converted.lat
        },${
            converted.lng
        }&title=${Uri.encode(name)}&traffic=on&src=andr.example.cim"
    )
    // When top() returns null, nothing is launched and no message is shown.
    ActivityManager.top()
        ?.startActivity(Intent(Intent.ACTION_VIEW, uri))
}

fun openAmap(
    longitude: Double,
    latitude: Double,
    name: String,
) {
    try {
        CimApplication.getContext().packageManager.getPackageInfo("com.autonavi.minimap", 0)
    } catch (e: Throwable) {
        UiViewModelManager.showToast("请先安装高德地图", 3000)
        return
    }
    // The same WGS84 point is converted to GCJ02 here rather than BD09.
    val converted = convertCoordinates(
        LatLng(
            latitude, longitude
        ), CoordSystem.WGS84, CoordSystem.GCJ02
    )
    val uri = Uri.parse(
        "androidamap://viewMap?sourceApplication=cim&poiname=${Uri.encode(name)}&lat=${
            converted.lat
        }&lon=${
            converted.lng
        }&dev=0"
    )
    ActivityManager.top()
        ?.startActivity(Intent(Intent.ACTION_VIEW, uri))
}

/**
 * The functions of this file as the view models and Java callers name them (AppActions.x()).
 */
object AppActions {
    @JvmStatic
    fun isDebuggable() = unnamed.isDebuggable()

    fun copyToClipboard(text: String) = unnamed.copyToClipboard(text)

    fun openAppSettings() = unnamed.openAppSettings()

    fun goToSystemHome() = unnamed.goToSystemHome()

    fun openBaiduMap(longitude: Double, latitude: Double, name: String) =
        unnamed.openBaiduMap(longitude, latitude, name)

    fun openAmap(longitude: Double, latitude: Double, name: String) =
        unnamed.openAmap(longitude, latitude, name)
}
