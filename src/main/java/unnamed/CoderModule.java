/*
 * Adds three defaults to a component registry builder and returns the builder for further
 * chaining: a File mapper, a ResourceUri fetcher factory and a ByteBuffer fetcher factory. The
 * options argument is not read.
 */
package unnamed;

import java.io.File;
import java.nio.ByteBuffer;

import kotlin.jvm.internal.Reflection;

/**
 * Registers the default components.
 */
public abstract class CoderModule {

    public static final ComponentRegistry.Builder registerDefaults(ComponentRegistry.Builder componentRegistry, LoaderSetup.Options options) {
        return componentRegistry
                .addMapper(new FileMapper(), Reflection.getOrCreateKotlinClass(File.class))
                .addFetcherFactory(new ResourceUriFetcher.Factory(), Reflection.getOrCreateKotlinClass(ResourceUri.class))
                .addFetcherFactory(new ByteBufferFetcher.Factory(), Reflection.getOrCreateKotlinClass(ByteBuffer.class));
    }

}
