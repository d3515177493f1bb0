package unnamed

import java.util.concurrent.atomic.AtomicReference

internal object SegmentPool {
    /** The maximum number of bytes to pool per bucket. */
    private const val MAX_SIZE = 64 * 1024 // 64 KiB.

    internal val EMPTY = Segment2(ByteArray(0), 0, 0, shared = false, owner = false)

    /** Pools of segments. */
    private val buckets: Array<AtomicReference<Segment2?>>

    init {
        // Always a power of two, e.g. 4 processors give 7 and then 4, so the mask below picks a
        // valid index.
        val bucketCount = Integer.highestOneBit(
                Runtime.getRuntime().availableProcessors() * 2 - 1)
        buckets = Array(bucketCount) {
            AtomicReference()
        }
    }

    @JvmStatic
    fun recycle(segment: Segment2) {
        // Only detached segments may be pooled.
        require(!(segment.next != null || segment.prev != null))
        if (segment.shared) {
            return  // This segment cannot be recycled.
        }
        val bucket = bucketForCurrentThread()
        // EMPTY marks the bucket as claimed, and other threads seeing it skip the pool.
        val oldNext = bucket.getAndSet(EMPTY)
        if (oldNext === EMPTY) {
            return  // A take() is currently in progress.
        }
        val byteCount = oldNext?.limit ?: 0
        if (byteCount >= MAX_SIZE) {
            bucket.set(oldNext) // Pool is full.
            return
        }
        segment.next = oldNext
        segment.pos = 0
        // The head's limit holds the bucket's pooled byte total, e.g. one pooled segment plus this
        // one gives 16384.
        segment.limit = byteCount + 8192 // pooled byte count plus one segment
        bucket.set(segment)
    }

    /**
     * Removes a segment from a pool and returns it. Returns a new segment if the pool is empty or
     * contended.
     */
    @JvmStatic
    fun take(): Segment2 {
        val bucket = bucketForCurrentThread()
        val next = bucket.getAndSet(EMPTY)
        return when (next) {
            EMPTY -> {
                // We failed to take a segment. Allocate a new one.
                Segment2()
            }
            null -> {
                // We took the last segment in the pool.
                bucket.set(null)
                Segment2()
            }
            else -> {
                // We took a segment. Replace the bucket with its successor.
                bucket.set(next.next)
                next.next = null
                // Clears the pooled total stored in limit before the segment is reused.
                next.limit = 0
                next
            }
        }
    }

    private fun bucketForCurrentThread(): AtomicReference<Segment2?> {
        val id = Thread.currentThread().id
        val index = (id and (buckets.size - 1).toLong()).toInt()
        return buckets[index]
    }

}
