/*
 * Base for stores backed by a preferences DataStore, which is created from the given name on the
 * first read of dataStore.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

internal abstract class PreferencesStore(name: String) : PreferencesSource {
    private val dataStoreLazy: Lazy<DataStore<Preferences>> = lazy {
        // Adds the suffix only when missing: "settings" becomes "settings.preferences_pb".
        createDataStore(if (!name.endsWith(".preferences_pb")) "$name.preferences_pb" else name)
    }

    open val dataStore: DataStore<Preferences> get() = dataStoreLazy.value

    val guard: AbstractTextFormat = PreferencesSource.defaultGuard()
}
