package unnamed;

public abstract class FileSystems {

    public static final FileSystem defaultFileSystem() {
        // Always the same shared FileSystem.DEFAULT; DiskCache.Builder uses it by default.
        return FileSystem.DEFAULT;
    }
}
