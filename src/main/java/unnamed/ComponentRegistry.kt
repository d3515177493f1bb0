/*
 * Holds the ordered image-pipeline components (interceptors, mappers, keyers, fetcher factories
 * and decoder factories) and answers lookups against them. Fetcher and decoder factories are
 * stored as lambdas and run once, on the first getFetchers or getDecoders call, through lazy
 * flattening. Lookups walk the lists in registration order and return the first component that
 * accepts the input, along with its position so a caller can resume after it. Builder copies an
 * existing registry, appends new entries and produces a fresh instance.
 */
package unnamed

import kotlin.reflect.KClass

/**
 * The two factory lists are var because flattening replaces them with empty lists once their
 * lambdas have run.
 */
class ComponentRegistry private constructor(
    private val interceptors: List<Interceptor>,
    private val mappers: List<Pair<Mapper<Any, *>, KClass<*>>>,
    private val keyers: List<Pair<Keyer<Any>, KClass<*>>>,
    private var fetcherFactories: List<() -> List<Pair<ImageFetcher.Factory<Any>, KClass<*>>>>,
    private var decoderFactories: List<() -> List<ImageDecoder2.Factory<Any>>>
) {

    constructor() : this(
        interceptors = emptyList(),
        mappers = emptyList(),
        keyers = emptyList(),
        fetcherFactories = emptyList(),
        decoderFactories = emptyList(),
    )

    /**
     * The lazy block delays running the registered lambdas until a fetcher is first requested, and
     * it runs them only once per registry.
     */
    private val fetchers: Lazy<List<Pair<ImageFetcher.Factory<Any>, KClass<*>>>> = lazy {
        flattenFetchers(this)
    }
    private val decoders: Lazy<List<ImageDecoder2.Factory<Any>>> = lazy { flattenDecoders(this) }

    fun getInterceptors(): List<Interceptor> = interceptors

    fun getMappers() = mappers

    fun getKeyers() = keyers

    fun getFetchers() = fetchers.value

    fun getDecoders() = decoders.value

    /**
     * Mappers are chained in order, and each one sees the output of the previous one. A mapper
     * applies only when its KClass matches the current value. A null result keeps the current
     * value and moves on, so a String-to-Uri mapper followed by a Uri mapper can both apply to one
     * String.
     */
    fun mapData(data: Any, options: Options): Any {
        var mappedData = data
        val size = mappers.size
        for (i in 0 until size) {
            val (mapper, tag) = mappers[i]
            if (tag.isInstance(mappedData)) {
                @Suppress("UNCHECKED_CAST")
                mappedData = (mapper as Mapper<Any, Any>).map(mappedData, options) ?: continue
            }
        }
        return mappedData
    }

    fun newBuilder() = Builder(this)

    /**
     * The search starts at index, so a caller can retry from the position after a decoder it has
     * rejected. The first factory that returns non-null wins, and its position is returned with
     * it.
     */
    fun findDecoder(
        source: SourceProvider,
        options: Options,
        decodeContext: DecodeContext,
        index: Int
    ): Pair<ImageDecoder2, Int>? {
        val decoders = getDecoders()
        for (i in index until decoders.size) {
            val factory = decoders[i]
            val decoder = factory.create(source, options, decodeContext)
            if (decoder != null) {
                return decoder to i
            }
        }
        return null
    }

    fun findFetcher(
        data: Any,
        options: Options,
        decodeContext: DecodeContext,
        index: Int = 0
    ): Pair<ImageFetcher, Int>? {
        // Like findDecoder, this resumes from the given index. A factory is only asked to create a
        // fetcher after its registered KClass accepts data, which is what makes the unchecked cast
        // hold.
        var index = index
        val size = getFetchers().size
        while (index < size) {
            val (factory, type) = getFetchers()[index]
            // Safe to cast, `factory` is only used when `data` is an instance of `type`.
            @Suppress("UNCHECKED_CAST")
            if (type.isInstance(data)) {
                val fetcher = (factory as ImageFetcher.Factory<Any>).create(data, options, decodeContext)
                if (fetcher != null) {
                    return fetcher to index
                }
            }
            index++
        }
        return null
    }

    /** Flattens the registered fetcher factory lambdas of [registry] into one list. */
    private fun flattenFetchers(registry: ComponentRegistry): List<Pair<ImageFetcher.Factory<Any>, KClass<*>>> {
        // The lambdas are invoked in registration order, so the flattened list keeps both the
        // order between lambdas and the order within each one.
        val list = registry.fetcherFactories

        val tmp = mutableListOf<Pair<ImageFetcher.Factory<Any>, KClass<*>>>()
        for (index in list.indices) {
            val factories = list[index]()
            tmp.addAll(factories)
        }

        // Release the lambdas once they have been flattened
        fetcherFactories = emptyList()

        // The result is cached by the lazy delegate, so clearing fetcherFactories does not lose
        // the factories.
        return tmp
    }

    /**
     * Mirrors flattenFetchers for decoder factories, preserving order and releasing the lambdas
     * after the single call made by the lazy delegate.
     */
    private fun flattenDecoders(registry: ComponentRegistry): List<ImageDecoder2.Factory<Any>> {
        val list = registry.decoderFactories

        val tmp = mutableListOf<ImageDecoder2.Factory<Any>>()
        for (index in list.indices) {
            val factories = list[index]()
            tmp.addAll(factories)
        }

        // Release the lambdas once they have been flattened
        decoderFactories = emptyList()

        return tmp
    }

    /**
     * Builder starts from the source registry's components. Reading getFetchers and getDecoders
     * here forces the source registry to flatten its lambdas.
     */
    class Builder(registry: ComponentRegistry) {

        private val interceptors = registry.getInterceptors().toMutableList()
        private val mappers = registry.getMappers().toMutableList()
        private val keyers = registry.getKeyers().toMutableList()

        /**
         * Each already-flattened entry is wrapped back into a one-item lambda, so existing
         * components stay ahead of anything added later and everything is handled uniformly as
         * lambdas.
         */
        private val fetcherFactories = registry.getFetchers().map { pair -> { pairToList(pair) } }.toMutableList()
        private val decoderFactories = registry.getDecoders().map { factory -> { decoderToList(factory) } }.toMutableList()

        /**
         * The new decoder is appended behind a lambda, so it is tried after all earlier decoders
         * and only materialised when the built registry first needs decoders.
         */
        fun addDecoder(factory: ImageDecoder2.Factory<Any>) = apply {
            decoderFactories.add { decoderFactoryToList(factory) }
        }

        fun addFetcher(factory: ImageFetcher.Factory<Any>, kc: KClass<*>) =
            apply {
                fetcherFactories.add { fetcherFactoryToList(factory, kc) }
            }

        fun addInterceptor(interceptor: Interceptor) = apply {
            this.interceptors.add(interceptor)
        }

        fun addKeyer(keyer: Keyer<Any>, type: KClass<*>) = apply {
            this.keyers += keyer to type
        }

        fun addMapper(mapper: Mapper<Any, *>, type: KClass<*>) = apply {
            this.mappers += mapper to type
        }

        /**
         * Adds a lambda that produces decoder factories when the decoders are first needed.
         */
        fun addDecoderFactory(function: () -> List<ImageDecoder2.Factory<Any>>) =
            apply {
                this.decoderFactories += function
            }

        /**
         * The supplied lambda is not called here. It runs once, the first time the built
         * registry's fetchers are needed.
         */
        fun addFetcherFactory(function: () -> List<Pair<ImageFetcher.Factory<Any>, KClass<*>>>) =
            apply {
                this.fetcherFactories += function
            }

        /**
         * The builder's mutable lists are passed through toImmutableList, so later builder calls
         * go into the builder's own lists rather than into the built registry.
         */
        fun build(): ComponentRegistry {
            return ComponentRegistry(
                interceptors = interceptors.toImmutableList(),
                mappers = mappers.toImmutableList(),
                keyers = keyers.toImmutableList(),
                fetcherFactories = fetcherFactories.toImmutableList(),
                decoderFactories = decoderFactories.toImmutableList(),
            )
        }

        fun getDecoderFactories(): List<() -> List<ImageDecoder2.Factory<Any>>> = decoderFactories

        fun getFetcherFactories(): List<() -> List<Pair<ImageFetcher.Factory<Any>, KClass<*>>>> =
            fetcherFactories

        companion object {
            private fun pairToList(pair: Pair<ImageFetcher.Factory<Any>, KClass<*>>): List<Pair<ImageFetcher.Factory<Any>, KClass<*>>> =
                listOf(pair)

            private fun decoderToList(factory: ImageDecoder2.Factory<Any>): List<ImageDecoder2.Factory<Any>> =
                listOf(factory)

            private fun fetcherFactoryToList(factory: ImageFetcher.Factory<Any>, kc: KClass<*>): List<Pair<ImageFetcher.Factory<Any>, KClass<*>>> =
                listOf(factory to kc)

            private fun decoderFactoryToList(factory: ImageDecoder2.Factory<Any>): List<ImageDecoder2.Factory<Any>> =
                listOf(factory)
        }
    }
}
