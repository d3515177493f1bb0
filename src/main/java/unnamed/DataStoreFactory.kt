/*
 * Builds a DataStore2 by handing ProviderFactory a PreferenceFile over a statically looked-up
 * context, plus the options and scope; create just delegates to createDefault.
 */
package unnamed

object DataStoreFactory {
    fun create(
        options: DataStoreOptions,
        scope: fy1,
    ): DataStore2 {
        return createDefault(options, scope)
    }

    fun createDefault(
        options: DataStoreOptions,
        scope: fy1,
    ): DataStore2 {
        val context = dev.jordond.connectivity.tools.a.b.b().c()
        return ProviderFactory.create(
            PreferenceFile(context),
            options,
            scope
        )
    }
}
