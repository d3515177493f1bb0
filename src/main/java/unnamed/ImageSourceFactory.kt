/*
 * Turns an image request's data into a SourceResult. Strings, Uris and ParsedUri values are first
 * normalised into one parsed URI. An ordered `when` then picks a loader from the URI scheme or the
 * raw model type, and the first matching branch wins. The ByteBuffer extension wraps a buffer as a
 * read-once ImageSource2 so its bytes can be pulled through a DataSink, and unsupported models
 * resolve to null.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exposes the buffer's remaining bytes as a source that reads forward once and never closes or
 * rewinds the underlying buffer.
 */
fun ByteBuffer.toImageSource() = object : ImageSource2 {

    // The slice is a view from the current position to the limit, so moving the original buffer's
    // position afterwards does not change what this source reads.
    private val buffer = slice()
    // A fresh slice's capacity equals the bytes remaining at creation, so this is the end-of-data
    // mark.
    private val limit = buffer.capacity()

    override fun read(sink: DataSink, byteCount: Long): Long {
        if (buffer.position() == limit) {
            return -1L
        }
        // Caps one read at byteCount. With 100 bytes left from position 0, a request for 8192 sets
        // the limit to 100 and a request for 30 sets it to 30.
        val newLimit = (buffer.position() + byteCount).toInt().coerceAtMost(limit)
        (buffer as Buffer).limit(newLimit)
        // The sink consumes up to the temporary limit, and its result is returned as the byte
        // count.
        return sink.write(buffer)
    }

    override fun timeout() = Timeout.NONE

    override fun close() {
        // Do nothing.
    }
}

suspend fun resolveImageSource(
    context: Context,
    decodeContext: DecodeContext,
    request: ImageRequest
): SourceResult? {

    val model = request.data

    // Only these three model types get a parsed URI; every other model leaves data null and can
    // only match the type-based branches below.
    val data = when (model) {
        is String -> ResourceUriParser.parse(model)

        is Uri -> ResourceUriParser.parse(model.toString())

        is ParsedUri -> model

        else -> null
    }

    when {
        data != null && (data.scheme == "http" || data.scheme == "https") -> {
            return RemoteSources.HttpImageSource(context, decodeContext, request)
        }

        data != null && data.scheme == "content" -> {
            // The content branch reparses the model's string form with Android's Uri rather than
            // reusing the parsed value.
            return ImageData.fromContent(context, Uri.parse(model.toString())).toSourceResult()
        }

        // A file URI whose first path segment is android_asset is read from assets, using the
        // remaining segments joined with "/" as the asset path.
        data != null && data.scheme == "file" && ResourceUriParser.pathSegments(data).firstOrNull() == "android_asset" -> {
            return ImageData.fromAsset(
                context,
                ResourceUriParser.pathSegments(data).drop(1).joinToString("/")
            ).toSourceResult()
        }

        // A bare absolute path with no scheme and no authority is opened as a local file.
        data != null && data.scheme.isNullOrEmpty() && data.authority.isNullOrEmpty() && data.path?.startsWith(
            "/"
        ) == true -> {
            return ImageData.fromPath(FileHandle.of(data.path!!)).toSourceResult()
        }

        data != null && data.scheme == "file" && data.authority.isNullOrEmpty() && data.path?.startsWith(
            "/"
        ) == true -> {
            return ImageData.fromPath(FileHandle.of(data.path!!)).toSourceResult()
        }

        model is FileHandle -> {
            return ImageData.fromPath(model).toSourceResult()
        }

        model is File -> {
            return ImageData.fromFile(model).toSourceResult()
        }

        model is Int -> {
            return ImageData.fromResourceId(context, model).toSourceResult()
        }

        // A two-segment android.resource URI is taken as type then name and looked up by
        // identifier; an empty authority falls back to this app's package.
        data != null && data.scheme == "android.resource" && ResourceUriParser.pathSegments(data).size == 2 -> {

            var authority = data.authority

            if (authority.isNullOrEmpty()) {
                authority = context.packageName
            }

            val r = context.packageManager.getResourcesForApplication(authority)
            val seg = ResourceUriParser.pathSegments(data)
            // getIdentifier takes the name first and the type second, which is the reverse of the
            // segment order.
            val resId = r.getIdentifier(seg[1], seg[0], authority)

            return ImageData.fromResources(r, resId).toSourceResult()
        }

        data != null && data.scheme == "android.resource" && ResourceUriParser.pathSegments(data).size == 1 -> {

            var authority = data.authority

            if (authority.isNullOrEmpty()) {
                authority = context.packageName
            }

            val r = context.packageManager.getResourcesForApplication(authority)
            // A one-segment android.resource URI must hold a numeric resource id; a non-numeric
            // segment makes toInt throw NumberFormatException.
            val resId = ResourceUriParser.pathSegments(data).first().toInt()

            return ImageData.fromResources(r, resId).toSourceResult()
        }

        model is ByteArray -> {
            return ImageData.fromBytes(model).toSourceResult()
        }

        model is ByteBuffer -> {
            // The buffer is decoded and read into a byte array on the IO dispatcher so the suspend
            // caller's thread is not blocked.
            val bytes = withContext(Dispatchers.IO) {
                ImageDecoder3.decode(model.toImageSource())
                    .use { it.readByteArray() }
            }
            return ImageData.fromBytes(bytes).toSourceResult()
        }

        else -> {
            // Unrecognised models yield null instead of throwing.
            return null
        }
    }
}
