/*
 * Adapts DiskCache2 to the DiskCache interface: keys pass through keyOf before lookup. A hit is
 * wrapped in CacheSnapshot, which exposes the entry's file at index 1 and closes the entry on
 * close.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class FileCache(
  val maxSize: Long,
  val directory: gu5,
  override val fileSystem: FileSystem,
  context: CoroutineContext
) : DiskCache {
  private val cache =
    DiskCache2(fileSystem, directory, context, maxSize, 3, 2)

  override fun open(key: String): DiskCache.Snapshot? {
    return cache.get(keyOf(key))
      ?.let { CacheSnapshot(it) }
  }

  fun keyOf(key: String) = ju0.d_3.c(key).x().j()

  class CacheSnapshot(private val entry: DiskCache2.Entry) : DiskCache.Snapshot {
    override fun close() = entry.close()
    override val data: gu5
      get() = entry.file(1)
  }

  companion object
}
