/*
 * Extension that wraps the given File, through Path.fromFile, in a FileSource.
 */
package unnamed

import java.io.File

fun FileRequest.Builder.asFileSource(file: File): FileSource {
    return FileSource(Path.fromFile(file))
}
