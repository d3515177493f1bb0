/*
 * Discovers fetcher and decoder service providers through java.util.ServiceLoader and caches each
 * list after its first request. Each loader uses the target interface's own class loader, drains
 * the iterator into a list and wraps it as unmodifiable. The lazies use Kotlin's default
 * synchronized mode, so concurrent first calls load only once.
 */
package unnamed;

import coil3.util.DecoderServiceLoaderTarget;
import coil3.util.FetcherServiceLoaderTarget;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.sequences.SequencesKt;

public final class ServiceRegistry {

    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public static final Lazy lazyFetchers = LazyKt.lazy(ServiceRegistry::loadFetchers);
    public static final Lazy lazyDecoders = LazyKt.lazy(ServiceRegistry::loadDecoders);

    public static List loadFetchers() {
        return Collections.unmodifiableList(SequencesKt.toList(SequencesKt.asSequence(
                ServiceLoader.load(FetcherServiceLoaderTarget.class, FetcherServiceLoaderTarget.class.getClassLoader()).iterator()))
        );
    }

    public static List loadDecoders() {
        return Collections.unmodifiableList(
                SequencesKt.toList(
                        SequencesKt.asSequence(
                                ServiceLoader.load(DecoderServiceLoaderTarget.class, DecoderServiceLoaderTarget.class.getClassLoader()).iterator()
                        )
                )
        );
    }

    /**
     * The first call triggers loading and provider instantiation; later calls return the same
     * list.
     */
    public final List getFetchers() {
        return (List) lazyFetchers.getValue();
    }

    public final List getDecoders() {
        return (List) lazyDecoders.getValue();
    }

}
