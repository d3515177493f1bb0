package com.renvorix.app.managers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.dradebex.cim.CimApplication
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Picks a phone number from the system contacts. The picker grants read access to the picked
 * entry, so no contacts permission is needed.
 */
object ContactManager {

    class Contact(val name: String, val number: String)

    /** The picked contact, or null when the user backs out or no activity is on top. */
    suspend fun pick(): Contact? {
        val activity = ActivityManager.top() as? ComponentActivity ?: return null
        val uri = suspendCancellableCoroutine<Uri?> { cont ->
            lateinit var launcher: ActivityResultLauncher<Intent>
            launcher = activity.activityResultRegistry.register(
                "contact-${System.nanoTime()}",
                ActivityResultContracts.StartActivityForResult(),
            ) { result: ActivityResult ->
                launcher.unregister()
                val picked = if (result.resultCode == Activity.RESULT_OK) result.data?.data else null
                if (cont.isActive) cont.resume(picked)
            }
            cont.invokeOnCancellation { launcher.unregister() }
            launcher.launch(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI))
        } ?: return null
        return read(uri)
    }

    private fun read(uri: Uri): Contact? {
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
        )
        CimApplication.getContext().contentResolver.query(uri, projection, null, null, null)?.use {
            if (!it.moveToFirst()) return null
            return Contact(it.getString(0) ?: "", it.getString(1) ?: "")
        }
        return null
    }
}
