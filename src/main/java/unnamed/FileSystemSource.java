/*
 * ImageSource over a file in a FileSystem that opens a buffered reader lazily and, on close, also
 * closes an optional extra resource. A single lock object guards the cached reader and the closed
 * flag, so source, getPath and close see a consistent state across threads. After close, source,
 * file and getPath throw IllegalStateException, while getFileSystem, getMetadata and getName keep
 * answering.
 */
package unnamed;

public final class FileSystemSource implements ImageSource {
   public final FileHandle path;
   public final FileSystem fileSystem;
   public final String name;
   public final AutoCloseable closeable;
   public final Metadata metadata;
   public final Object lock;
   /**
    * Null until the first source call opens it, and reused after that.
    */
   public BufferedSource bufferedSource;
   public boolean isClosed;

   public FileSystemSource(FileHandle path, FileSystem fileSystem, String name, AutoCloseable closeable, Metadata metadata) {
      this.path = path;
      this.fileSystem = fileSystem;
      this.name = name;
      this.closeable = closeable;
      this.metadata = metadata;
      this.lock = new Object();
   }

   @Override
   public FileHandle file() {
      return this.getPath();
   }

   @Override
   public BufferedSource source() {
      BufferedSource source;
      synchronized (this.lock) {
         this.assertNotClosed();
         source = this.bufferedSource;
         if (source == null) {
            // The first caller opens the file and stores the buffered reader, so every later call
            // shares that one reader and its read position.
            return this.bufferedSource = Buffers.buffer(this.getFileSystem().source(this.path));
         }
      }
      return source;
   }

   @Override
   public void close() {
      synchronized (this.lock) {
         // The flag is set before closing, so the next caller to take the lock fails fast instead
         // of reusing a closed reader.
         this.isClosed = true;
         BufferedSource source = this.bufferedSource;
         if (source != null) {
            CloseUtils.closeQuietly(source);
         }
         AutoCloseable closeable = this.closeable;
         if (closeable != null) {
            CloseUtils.closeAutoCloseable(closeable);
         }
      }
   }

   @Override
   public FileSystem getFileSystem() {
      return this.fileSystem;
   }

   @Override
   public Metadata getMetadata() {
      return this.metadata;
   }

   /**
    * Takes no lock itself; the callers here call it while holding lock.
    */
   public final void assertNotClosed() {
      if (this.isClosed) {
         throw new IllegalStateException("closed");
      }
   }

   public FileHandle getPath() {
      FileHandle path;
      synchronized (this.lock) {
         this.assertNotClosed();
         path = this.path;
      }
      return path;
   }

   public final String getName() {
      return this.name;
   }
}
