package unnamed

import android.graphics.ImageDecoder
import android.os.Build
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import java.util.concurrent.Callable

/**
 * Returns null whenever no ImageDecoder source fits, including every case that falls through the
 * when.
 */
internal fun createSource(
    source: ImageSource,
    options: Options,
    requireDirect: Boolean,
): ImageDecoder.Source? {
    // Handle a normal file.
    if (source.fileSystem === FileSystem.SYSTEM) {
        // A system file without a path falls through to the metadata checks.
        val file = source.pathOrNull()
        if (file != null) return ImageDecoder.createSource(file.toFile())
    }

    when (val metadata = source.metadata) {
        // Handle an asset.
        is AssetMetadata -> return ImageDecoder.createSource(
            options.context.assets,
            metadata.fileName,
        )
        // Handle a file descriptor.
        is DescriptorMetadata -> {
            // Seek to the descriptor's start offset before decoding; only on API 29 and above.
            if (Build.VERSION.SDK_INT > 28) {
                // On API 28 and below a descriptor gets no source.
                try {
                    val descriptor = metadata.descriptor
                    Os.lseek(
                        descriptor.fileDescriptor,
                        descriptor.startOffset,
                        OsConstants.SEEK_SET,
                    )
                    return ImageDecoder.createSource(Callable { descriptor })
                } catch (e: ErrnoException) {
                    // A failed seek yields null rather than a source reading from the wrong
                    // offset.
                    return null
                }
            }
        }
        // Handle a drawable or mipmap resource.
        is ResourceMetadata -> {
            // Only resources of this package are decoded directly.
            if (metadata.packageName == options.context.packageName) {
                // A resource of another package falls through and yields null.
                return ImageDecoder.createSource(options.context.resources, metadata.resId)
            }
        }
        // Handle a buffer.
        is BufferMetadata -> {
            // Below API 30 a non-direct buffer is only used when a direct one is not required.
            if (Build.VERSION.SDK_INT > 29 || !requireDirect || metadata.buffer.isDirect) {
                val buffer = metadata.buffer
                return ImageDecoder.createSource(buffer)
            }
        }
    }

    // No decoder source for this image source.
    return null
}
