/*
 * Fetches an image from a local file. The Factory accepts only ResourceUri values that UriChecks
 * marks as file paths. fetch turns the URI into a FileHandle and returns a SourceProvider that
 * reads the file through the options' file system, with a MIME type taken from the file extension
 * and the source marked as DataSource.DISK.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FilePathFetcher implements ImageFetcher {
    public final ResourceUri uri;
    public final Options options;

    public FilePathFetcher(ResourceUri uri, Options options) {
        super();
        this.uri = uri;
        this.options = options;
    }

    @Override
    public Object fetch(Continuation continuation) {
        FileHandle.Companion companion = FileHandle.Companion;
        String filePath = UriPaths.filePath(this.uri);
        // A file-path URI whose path cannot be derived fails here with IllegalStateException.
        if (filePath == null) {
            throw new IllegalStateException("filePath == null");
        }
        FileHandle file = FileHandle.Companion.of(companion, filePath, false, 1, null);
        return new SourceProvider(FileSources.source(file, this.options.getFileSystem(), null, null, null, 0x1C, null), MimeTypeUtils.INSTANCE.getMimeType(PathNames.extension(file)), DataSource.DISK);
    }

    public static final class Factory implements ImageFetcher.Factory {
        @Override
        public ImageFetcher create(Object data, Options options, DecodeContext imageLoader) {
            // The data is cast without a check, so a value that is not a ResourceUri throws
            // ClassCastException.
            return this.createFor((ResourceUri) data, options, imageLoader);
        }

        public ImageFetcher createFor(ResourceUri data, Options options, DecodeContext imageLoader) {
            if (!UriChecks.isFilePath(data)) {
                // Returns null for any URI that is not a file path; such data gets no fetcher from
                // this factory.
                return null;
            }
            return new FilePathFetcher(data, options);
        }
    }
}
