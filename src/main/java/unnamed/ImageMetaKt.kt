package unnamed

import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface

/**
 * Extract EXIF orientation from an ImageSource.
 * Returns orientation value: 1=normal, 3=180, 6=90cw, 8=90ccw, 0 if the tag is missing
 */
fun ImageSource.readExifOrientation(): Int {
    val decoder = ImageDecoder.decoderFor(createImage())
    return decoder.openStream().use { stream ->
        val exif = ExifInterface(stream)
        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
    }
}

/**
 * Read image dimensions (packed as IntOffset) and MIME type without decoding pixels.
 */
fun ImageSource.readImageSize(): ImageInfo {
    // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills the out fields;
    // on a decode error outWidth and outHeight are -1.
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    val decoder = ImageDecoder.decoderFor(createImage())
    decoder.openStream().use { stream ->
        BitmapFactory.decodeStream(stream, null, options)
    }
    // outMimeType is null when the format is not recognized, so the result carries an empty
    // string.
    val mimeType = options.outMimeType ?: ""
    return ImageInfo(
        packedSize = IntOffsetFactory.pack(options.outWidth, options.outHeight),
        mimeType = mimeType
    )
}

fun defaultDecoderFactory(): SourceDecoder.Factory {
    return PlatformSourceDecoder.Factory()
}
