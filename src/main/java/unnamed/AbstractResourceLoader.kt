package unnamed

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractResourceLoader : BinaryPayload {
    override lateinit var exceptionBytes: ByteString


    override lateinit var bytes: ByteString

    /**
     * The IOException encountered when trying to load the bytes,
     * if there was one.
     */
    private var loadError: IOException? = null

    protected abstract val resourceName: Any?

    protected abstract fun openStream(): Source

    private val loaded = AtomicBoolean(false)
    private val latch = CountDownLatch(1)

    override fun reset() {
        // Only the caller that flips loaded runs the load. The get() check skips the CAS once
        // loading has started.
        if (!loaded.get() && loaded.compareAndSet(false, true)) {
            loadWithRetry()
        } else {
            try {
                // Later callers block until the loader counts the latch down. If interrupted, the
                // flag is restored and they fall through to the check below.
                latch.await()
            } catch (ex: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }

        // if there was an error encountered when loading the bytes,
        // throw it..
        if (!::bytes.isInitialized) {
            // Every caller sees this when bytes never got set. The cause is the stored
            // IOException, or null if none was recorded.
            val error: IllegalStateException = IllegalStateException(
                "Unable to load ${resourceName} resource."
            )
            error.initCause(loadError)

            throw error
        }
    }

    /**
     * Loads the bytes from [openStream]. It is wrapped by [loadWithRetry]
     * to retry if an interruption occurs in the middle of a load.
     */
    private fun readResources() = run {
        // The stream holds two blocks, each an int length followed by that many bytes. The first
        // becomes bytes, the second exceptionBytes.
        val (byteString, payloadString) = openStream().buffer().use { source ->
            source.readByteString(source.readInt().toLong()) to
                source.readByteString(source.readInt().toLong())
        }
        // Both fields are assigned under the same lock so they are published together.
        synchronized(this@AbstractResourceLoader) {
            this.bytes = byteString
            this.exceptionBytes = payloadString
        }
    }


    /**
     * Loads the bytes, retrying if an InterruptedIOException is hit.
     * Other IOExceptions are caught and stored to be reported later.
     */
    private fun loadWithRetry() {
        // if we get interrupted, but the load hasn't completed,
        // then retry it.
        var interrupted = false
        try {
            while (true) {
                try {
                    readResources()
                    // ok, the read went fine. Return
                    return
                } catch (e: InterruptedIOException) {
                    // clear the interrupt state so that the retry
                    // is not interrupted itself, and remember it.
                    Thread.interrupted()
                    interrupted = true
                    // and then retry to load
                } catch (e: IOException) {
                    // not interrupted.  Just note the error
                    loadError = e
                    // and return
                    break
                }
            }
        } finally {
            // if we got interrupted somewhere in there,
            // set the thread's interrupted status so that
            // future operations can possibly respond
            // to it.
            if (interrupted) {
                // The interrupt cleared for the retry is restored once loading ends.
                Thread.currentThread().interrupt()
            }
            // Counted down even on failure, so waiting callers are never left blocked.
            latch.countDown()
        }
    }

}
