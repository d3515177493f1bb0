package com.renvorix.app.managers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import com.dradebex.cim.CimApplication

val phoneManufacturer: String get() = Build.MANUFACTURER

val phoneModel: String get() = Build.MODEL

/** The Android release, such as "15". */
val systemVersion: String get() = Build.VERSION.RELEASE

/** Puts [text] on the system clipboard under [label]. */
fun copyToClipboard(label: String, text: String) {
    val clipboard = CimApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}
