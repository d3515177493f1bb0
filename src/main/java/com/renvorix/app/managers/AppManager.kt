package com.renvorix.app.managers

import androidx.core.content.pm.PackageInfoCompat
import com.dradebex.cim.CimApplication

private val packageInfo
    get() = CimApplication.getContext().let { it.packageManager.getPackageInfo(it.packageName, 0) }

/** This app's versionCode from its package. */
val appVersionCode: Long
    get() = PackageInfoCompat.getLongVersionCode(packageInfo)

/** This app's versionName from its package ("" when it has none). */
val appVersion: String
    get() = packageInfo.versionName ?: ""
