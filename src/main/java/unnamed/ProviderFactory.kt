/*
 * Builds a DataStore by wrapping scope, provider and options in a DefaultConnectivity.
 */
package unnamed

fun create(provider: DataStoreProvider, options: DataStoreOptions, scope: StoreScope): DataStore = DefaultConnectivity(scope, provider, options)
