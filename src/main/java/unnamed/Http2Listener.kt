/*
 * Declares callbacks for HTTP/2 frame events: stream resets, request and response headers, and
 * data bodies read from an okio BufferedSource. A shared Default instance returns true from every
 * Boolean callback and discards incoming data.
 */
package unnamed

import okhttp3.internal.http2.ErrorCode
import okio.BufferedSource

/** Listener to observe HTTP/2 frames. */
interface Http2Listener {
  /** Called when a stream is reset. */
  fun rstStream(streamId: Int, errorCode: ErrorCode)

  fun onRequestHeaders(streamId: Int, requestHeaders: List<*>): Boolean

  fun onResponseHeaders(
    streamId: Int,
    responseHeaders: List<*>,
    inFinished: Boolean,
  ): Boolean

  /**
   * The body arrives as byteCount bytes waiting on source, and inFinished marks the stream's final
   * data.
   */
  fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean

  companion object {
    @JvmField
    val default: Http2Listener = Default()

    /** Accepts everything and discards incoming data. */
    class Default : Http2Listener {
      // Resets are ignored.
      override fun rstStream(streamId: Int, errorCode: ErrorCode) {
      }

      override fun onRequestHeaders(
        streamId: Int,
        requestHeaders: List<*>,
      ): Boolean {
        return true
      }

      override fun onResponseHeaders(
        streamId: Int, responseHeaders: List<*>, inFinished: Boolean,

        ): Boolean {
        return true
      }

      override fun onData(
        streamId: Int,
        source: BufferedSource,
        byteCount: Int,
        inFinished: Boolean,
      ): Boolean {
        // Skips exactly byteCount bytes, which leaves the source just past this frame's data, then
        // returns true whatever skip does.
        return source.skip(byteCount.toLong()).let { true }
      }


    }
  }
}
