package com.dradebex.cim.stubs

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/**
 * STAND-IN, not the product: the system Contacts app's provider for tests under Robolectric.
 * Register it for ContactsContract.AUTHORITY; every query answers one row, [name] and [number],
 * in the columns asked for (display name and number are all the app reads).
 */
class StandInContacts : ContentProvider() {
    companion object {
        var name = "Wang"
        var number = "13800000009"
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf("display_name", "data1")
        return MatrixCursor(columns).apply {
            addRow(columns.map { if (it == "display_name") name else number })
        }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
