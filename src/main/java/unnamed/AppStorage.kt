package unnamed

import com.dradebex.cim.CimApplication
import java.io.File

/**
 * The app's own directories, in its private files directory.
 */
object AppStorage {

    fun rootPath(): String = CimApplication.getContext().filesDir.absolutePath

    /** The directory of the daily log files; made when missing. */
    fun logDirectory(): String = File(rootPath(), "logs").apply { mkdirs() }.absolutePath
}
