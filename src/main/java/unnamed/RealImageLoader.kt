/*
 * Creates coroutine scopes that send uncaught errors to the settings logger, and configures the
 * component registry with built-in mappers, keyers, fetchers and decoders, plus service-loaded
 * fetcher and decoder factories when PlatformCheck allows it.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal fun newScopeWithErrorHandler(settings: Settings?) =
    createScope(createContext() + object : AbstractCoroutineContextElement(ExceptionHandler.Key), ExceptionHandler {
        // With null settings the handler is still installed but drops the throwable, so failures
        // in the scope leave no log.
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            settings?.log("RealImageLoader", throwable)
        }
    })


internal fun newScope(settings: Settings?) = newScopeWithErrorHandler(settings)

/**
 * Each add call returns the facet, so the chain registers in order; Uri gets two keyers and two
 * fetchers.
 */
internal fun FamilyFacet.registerDefaultComponents() = addMapper(StringMapper(), String::class)
    .addMapper(FileHandleMapper(), FileHandle::class)
    .addKeyer(ResourceUriKeyer(), Uri::class)
    .addKeyer(ToStringMapper(), Uri::class)
    .addFetcher(FilePathFetcher.Factory(), Uri::class)
    .addFetcher(ByteArrayFetcher.Factory(), ByteArray::class)
    .addFetcher(ResourceFetcher.Factory(), Uri::class)
    .addFetcher(BitmapDecoder.Factory(), Bitmap::class)

internal fun FamilyFacet.configureComponents(options: Options) = this.also { components ->
    if(PlatformCheck.isSupported(options)) {
        // The loaders are passed as lambdas rather than as their results, so the registry decides
        // when the service lists are built.
        components.addFetcherFactory { loadFetcherServices() }
        components.addDecoderFactory { loadDecoderServices() }
    }
}

internal fun loadFetcherServices(): List<Any> {
    // Registry targets are sorted with FetcherComparator first; an empty registry gives an empty
    // list.
    val targets = ServiceRegistry.getFetchers().sortedWith(FetcherComparator())
    val factories = ArrayList<Any>()
    // Any loaded target makes this throw.
    if (targets.size > 0) {
        ResultLogger.log(targets[0])
        throw NullPointerException("null cannot be cast to non-null type coil3.util.FetcherServiceLoaderTarget<kotlin.Any>")
    }
    return factories
}

internal fun loadDecoderServices(): List<Any> {
    val targets = ServiceRegistry.getDecoders().sortedWith(DecoderComparator())
    val factories = ArrayList<Any>()
    // Any loaded target makes this throw.
    if (targets.size > 0) {
        ResultLogger.log(targets[0])
        throw NullPointerException()
    }
    return factories
}
