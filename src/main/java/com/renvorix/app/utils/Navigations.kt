package com.renvorix.app.utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.dradebex.cim.CimApplication

/*
 * Leaves the app for a system screen. Started from the application context, so each intent
 * opens a new task.
 */

private fun start(intent: Intent) {
    CimApplication.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** This app's page in the system settings (permissions and so on). */
fun goToAppSetting() {
    val context = CimApplication.getContext()
    start(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
}

/** Opens [url] in the browser. */
fun goToBrowser(url: String) {
    start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Shows the launcher, leaving the app running in the background. */
fun goToSystemHome() {
    start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
}
