/*
 * Sealed set of three content sources: navigator-only, a URL with extra HTTP headers, or a named
 * file with its read type.
 */
package unnamed

import com.multiplatform.webview.web.ReadType

sealed class LoadSource {
  object NavigatorOnlySource : LoadSource() {
    override fun toString(): String = "NavigatorOnly"

    /**
     * Equality is by type alone, and the fixed hash agrees with it.
     */
    override fun equals(other: Any?): Boolean = other is NavigatorOnlySource

    override fun hashCode(): Int = 1793749944
  }


  data class UrlSource(
    val url: String,
    val additionalHttpHeaders: Map<String, String>,
  ) : LoadSource() {
    /**
     * Keeps data-class equality and shortens the printed name.
     */
    override fun toString(): String = "Url(url=$url, additionalHttpHeaders=$additionalHttpHeaders)"
  }


  data class FileSource(
    val fileName: String,
    val readType: ReadType,
  ) : LoadSource() {
    override fun toString(): String = "File(fileName=$fileName, readType=$readType)"
  }
}
