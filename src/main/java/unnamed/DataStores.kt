/*
 * Creates a Preferences DataStore whose file path comes from a caller-supplied lambda, turned into
 * an okio Path inside produceFile.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okio.Path
import okio.Path.Companion.toPath

/**
 * Without a scope argument, each call gets its own new IO-dispatcher scope with a SupervisorJob,
 * so one failing child coroutine does not cancel that scope.
 */
internal fun createDataStore(
    producePath: () -> String,
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
): DataStore<Preferences> =
    PreferenceDataStoreFactory.createWithPath(
        scope = scope,
        produceFile = { createFilePath(producePath) }
    )

internal fun createFilePath(producePath: () -> String): Path =
    producePath().toPath()
