/*
 * Builds Android Handlers, preferring asynchronous ones, whose messages are not held back by sync
 * barriers. It also exposes one shared main-looper handler wrapped in HandlerWrapperImpl.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Handler factory that provides a main-thread Handler
 * and util to wrap an existing Handler.
 */
object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * This is null if building the main handler throws, so callers must check it before use.
     */
    val mainHandler: HandlerWrapper? = runCatching {
        val handler = createHandler(Looper.getMainLooper(), true)
        HandlerWrapperImpl(handler)
    }.getOrNull()

    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }

        // SDK 28+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and later, the static Handler.createAsync factory is called through
            // reflection.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }

        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // If the three-argument constructor is absent, this falls back to an ordinary
            // synchronous handler.
            return Handler(looper)
        }

        // The final true marks the handler async.
        return constructor.newInstance(looper, null, true)
    }

    fun wrapHandler(handler: Handler, tag: String): HandlerWrapper {
        return HandlerWrapperImpl(handler, tag)
    }
}
