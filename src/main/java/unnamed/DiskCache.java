/*
 * Defines a disk cache that opens per-key snapshots, plus a Builder that picks the cache's byte
 * limit before creating a FileCache. The limit is either a share of the directory's size, clamped
 * between minSize and maxSize, or fixedSize when maxSizePercent is zero or negative. directory
 * must be set before build, or build throws IllegalStateException.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;

public interface DiskCache {

    /**
     * Open a [Snapshot] for [key].
     */
    Snapshot open(String key);

    /**
     * The [DiskCache]'s [FileSystem].
     */
    FileSystem getFileSystem();

    /**
     * A snapshot of an entry in the [DiskCache].
     */
    public interface Snapshot extends AutoCloseable {

        /**
         * The entry's data.
         */
        FileHandle getData();

    }

    /**
     * A builder for a [DiskCache].
     */
    public final class Builder {
        public FileSystem fileSystem = FileSystems.defaultFileSystem();
        public double maxSizePercent = 0.02;
        public long minSize = 10 * 1024 * 1024; // 10MB
        public long maxSize = 250 * 1024 * 1024; // 250MB

        public long fixedSize = 0;
        public FileHandle directory = null;
        public CoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;

        public Builder directory(FileHandle directory) {
            this.directory = directory;
            return this;
        }

        /**
         * Build a new [DiskCache].
         */
        public DiskCache build() {
            if (directory == null) throw new IllegalStateException("directory == null");
            long maxSize = 0;
            if (maxSizePercent > 0) {
                try {
                    long directorySize = DiskUtils.getAvailableSpace(fileSystem, directory);
                    // Example: 0.02 of a 1,000,000,000 byte volume is 20,000,000, which is inside
                    // the 10 MB to 250 MB range and so is kept; 0.02 of 100 GB would be clamped to
                    // 262,144,000.
                    maxSize = (long) (maxSizePercent * directorySize);
                    maxSize = RangesKt.coerceIn(maxSize, minSize, this.maxSize);
                } catch (Exception e) {
                    // Any failure while reading the size falls back to minSize.
                    maxSize = minSize;
                }
            } else {
                maxSize = fixedSize;
            }

            return new FileCache(maxSize, directory, fileSystem, coroutineContext);
        }
    }

}
