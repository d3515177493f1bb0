/*
 * Creates the directory if it is absent, then returns the whole volume's size as block count times
 * block size; the FileSystem argument is unused.
 */
package unnamed;

import okio.FileSystem;
import okio.Path;

import android.os.StatFs;

import java.io.File;

public abstract class DiskUtils {

    public static final long getAvailableSpace(FileSystem fileSystem, Path directory) {
        File file = directory.toFile();
        file.mkdir();

        StatFs stats = new StatFs(file.getAbsolutePath());
        return stats.getBlockCountLong() * stats.getBlockSizeLong();
    }

}
