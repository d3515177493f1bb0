package unnamed;

import okio.FileSystem;

public abstract class FileSystems {

    public static final FileSystem defaultFileSystem() {
        // Always the same shared FileSystem.SYSTEM; DiskCache.Builder uses it by default.
        return FileSystem.SYSTEM;
    }
}
