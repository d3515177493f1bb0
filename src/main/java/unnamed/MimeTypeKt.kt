package unnamed

import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

/**
 * 获取文件的 MIME 类型
 *
 * @param file 文件
 * @return 文件的 MIME 类型
 */
fun getMimeType(file: File): String? {
    return getMimeTypeFromFile(file)
}

/**
 * The extension is text after the last dot, or empty if there is none. Locale.ROOT keeps casing
 * locale-independent. Returns null if no type matches.
 */
fun getMimeTypeFromFile(file: File): String? {
    val extension = file.extension
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
}
