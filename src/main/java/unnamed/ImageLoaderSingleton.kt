package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicReference

internal object ImageLoaderSingleton {

    /**
     * Holds null, an ImageLoaderFactory stored by setSafe, or the ImageLoader once it has been
     * created.
     */
    val singletonRef = AtomicReference<Any?>(null)

    @JvmStatic
    fun getImageLoader(context: Context): ImageLoader {
        return singletonRef.get() as? ImageLoader ?: newImageLoader(context)
    }

    @JvmStatic
    fun setSafe(factory: ImageLoaderFactory) {
        val value = singletonRef.get()
        if (value is ImageLoader) {
            // Once a loader is stored, this throws IllegalStateException if UnitCacheHelper.isSet
            // reports it. Otherwise the factory is ignored.
            check(!UnitCacheHelper.isSet(value)) {
                "The singleton image loader has already been created. " +
                    "This indicates that 'setSafe' is being called after the first 'get' call. " +
                    "Ensure that 'setSafe' is called before any Coil API usages " +
                    "(e.g. `load`, `AsyncImage`, `rememberAsyncImagePainter`, etc.)."
            }
        } else {
            // If another thread changed the reference since the read, this swap fails and the
            // factory is dropped.
            singletonRef.compareAndSet(value, factory)
        }
    }

    /** Creates the image loader if needed and stores it as the singleton instance. */
    private fun newImageLoader(context: Context): ImageLoader {
        var result: ImageLoader? = null
        // Another thread may store a loader or factory at any moment, so each pass re-reads and
        // swaps only against the value it saw.
        while (true) {
            val value = singletonRef.get()
            val existing = value as? ImageLoader
            // The loader created in an earlier attempt, kept for a retry after a failed swap.
            val created: ImageLoader?
            if (existing != null) {
                // Another thread's loader wins. The one built here is kept in created so a failed
                // swap can restore it.
                created = result
                result = existing
            } else {
                // A loader is built at most once across retries.
                if (result == null) {
                    val applicationContext = context.toApplicationContext()

                    // First check if we should use an ImageLoaderFactory instance.
                    val factory: ImageLoaderFactory? = value as? ImageLoaderFactory
                    // Lookup order: the stored factory, then the application context as a factory,
                    // then the default factory.
                    if (factory != null) result = factory.invoke(applicationContext)

                    // If we don't have an ImageLoader instance yet, check if the application implements ImageLoaderFactory.
                    if (result == null) {
                        val applicationFactory = applicationContext as? ImageLoaderFactory
                        result = if (applicationFactory != null) {
                            applicationFactory.invoke(applicationContext)
                        } else {
                            UnitCacheHelper.getFactory().invoke(applicationContext)
                        }
                    }
                }
                created = result
            }
            // A failed swap means the value changed, so retry with this thread's own loader.
            if (singletonRef.compareAndSet(value, result)) return result as ImageLoader
            result = created
        }
    }

    /** Creates a new [ImageLoader] instance. */
    internal fun interface ImageLoaderFactory {
        operator fun invoke(context: Context): ImageLoader
    }
}
