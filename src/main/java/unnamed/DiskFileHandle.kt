/*
 * Wraps a jp0 source and an optional gu5 under one lock, creating and caching the source on first
 * request; every accessor throws after close.
 */
package unnamed

internal class DiskFileHandle(
    private var source: jp0?,
    override val fileSystem: c33,
    override val metadata: wv3.a,
) : wv3 {

    private var file: gu5? = null
    private val lock = Any()
    private var closed = false

    private fun checkNotClosed() {
        check(!closed) { "closed" }
    }

    override fun T0(): gu5? = synchronized(lock) {
        checkNotClosed()
        file
    }

    override fun a1(): jp0 = synchronized(lock) {
        checkNotClosed()
        // A stored source is returned as is; otherwise one is built through fileSystem and kept
        // for later calls.
        source ?: fileSystem.X(file!!)
            .c()
            .also { source = it }
    }

    override fun close() {
        synchronized(lock) {
            closed = true
            source?.h()
            file?.let(fileSystem::A)
        }
    }
}
