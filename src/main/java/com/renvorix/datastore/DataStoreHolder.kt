package com.renvorix.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadOnlyProperty
import unnamed.create

/**
 * One preferences file in the app's files directory; each item declared with `by booleanItem(...)`,
 * `by serializableItem(...)` or `by mapItem(...)` is one key of it, named after the property unless
 * a key is given. The file is opened on the first read or write of any item.
 *
 * @param scope runs the store; cancelling it releases the file, so another holder may open it.
 */
abstract class DataStoreHolder(
    name: String,
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
) {
    @Suppress("UNCHECKED_CAST")
    val dataStore: DataStore<Preferences> by lazy { create(name, scope) as DataStore<Preferences> }

    protected fun booleanItem(defaultValue: Boolean, key: String? = null) =
        item(key) { DataStoreItem(this, booleanPreferencesKey(it), defaultValue, { v -> v }, { v -> v }) }

    /** The value is kept as JSON; a stored text that no longer decodes reads as the default. */
    protected fun <T> serializableItem(key: String?, defaultValue: T, serializer: KSerializer<T>) =
        item(key) { name ->
            DataStoreItem(this, stringPreferencesKey(name), defaultValue,
                { v -> json.encodeToString(serializer, v) },
                { text -> runCatching { json.decodeFromString(serializer, text) }.getOrDefault(defaultValue) })
        }

    /**
     * A map from text keys to values, kept as one JSON object; a missing key reads as [defaultValue].
     * Without a serializer the values must be texts.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <V> mapItem(key: String?, defaultValue: V, serializer: KSerializer<V>?) =
        item(key) { name ->
            val mapSerializer = MapSerializer(String.serializer(), serializer ?: String.serializer() as KSerializer<V>)
            MapItem(DataStoreItem(this, stringPreferencesKey(name), emptyMap(),
                { v -> json.encodeToString(mapSerializer, v) },
                { text -> runCatching { json.decodeFromString(mapSerializer, text) }.getOrDefault(emptyMap()) }),
                defaultValue)
        }

    private fun <I> item(key: String?, make: (String) -> I) =
        PropertyDelegateProvider<DataStoreHolder, ReadOnlyProperty<DataStoreHolder, I>> { _, property ->
            val item = make(key ?: property.name)
            ReadOnlyProperty { _, _ -> item }
        }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}

/** One key of a [DataStoreHolder]; an absent key reads as the default. */
class DataStoreItem<T, S>(
    private val holder: DataStoreHolder,
    private val key: Preferences.Key<S>,
    private val defaultValue: T,
    private val encode: (T) -> S,
    private val decode: (S) -> T,
) {
    /** Emits the current value, then every change. */
    fun flow(): Flow<T> = holder.dataStore.data.map { prefs -> prefs[key]?.let(decode) ?: defaultValue }

    suspend fun receive(): T = flow().first()

    suspend fun send(value: T) {
        holder.dataStore.edit { it[key] = encode(value) }
    }

    /** Reads and writes in one edit, so concurrent updates are not lost. */
    suspend fun update(transform: (T) -> T) {
        holder.dataStore.edit { prefs -> prefs[key] = encode(transform(prefs[key]?.let(decode) ?: defaultValue)) }
    }

    /** Removes the key, so it reads as the default again. */
    suspend fun clear() {
        holder.dataStore.edit { it.remove(key) }
    }
}

class MapItem<V>(private val entries: DataStoreItem<Map<String, V>, String>, private val defaultValue: V) {
    fun flow(key: String): Flow<V> = entries.flow().map { it[key] ?: defaultValue }

    suspend fun receive(key: String): V = flow(key).first()

    suspend fun send(key: String, value: V) {
        entries.update { it + (key to value) }
    }

    suspend fun remove(key: String) {
        entries.update { it - key }
    }
}
