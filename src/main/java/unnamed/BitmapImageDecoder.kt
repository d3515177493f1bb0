/*
 * Decodes a still bitmap with the platform ImageDecoder while holding a slot from a concurrency
 * limiter. decode acquires the limiter, lets use close the resource, and releases the limiter in
 * finally. The header callback works out a target size from the header size and the options, sets
 * a smaller or exact target size, then applies allocator, memory, color space and
 * premultiplication settings through configure. The nested Factory builds a decoder only when the
 * config is ARGB_8888 or HARDWARE and a source can be created.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.ImageDecoder
import android.os.Build
import androidx.annotation.RequiresApi
import kotlin.math.roundToInt

/**
 * A [ImageDecoder2] that uses [android.graphics.ImageDecoder] to decode [Bitmap]s.
 *
 * Only [Bitmap.Config.ARGB_8888] and [Bitmap.Config.HARDWARE] are supported.
 */
@RequiresApi(Build.VERSION_CODES.P)
internal class BitmapImageDecoder(
  private val source: ImageDecoder.Source,
  private val resource: AutoCloseable,
  private val options: Options,
  private val limiter: ConcurrencyLimiter
) : ImageDecoder2 {

  /**
   * 负责本次解码的异步调度与资源关闭，返回统一的解码结果。
   */
  override suspend fun decode(): DecodeResult {
    // Acquired before the try, so if acquire throws, release is not called.
    limiter.acquire()
    try {
      // use closes the resource whether decoding returns or throws.
      return resource.use {
        // Written from the header callback, which runs inside decodeBitmap before it returns, so
        // the value is settled by the time the result is built.
        var isSampled = false //是否缩小过
        val bitmap =
          ImageDecoder.decodeBitmap(
            source,
            ImageDecoderCompat.toOnHeaderDecodedListener(
              listener =
                object : ImageDecoder.OnHeaderDecodedListener {
                  override fun onHeaderDecoded(
                    decoder: ImageDecoder,
                    info: ImageDecoder.ImageInfo,
                    source: ImageDecoder.Source,
                  ) {
                    val originalWidth = info.size.width
                    val originalHeight = info.size.height

                    val options = options
                    val dstSize =SizeCalculator.calculateSize(
                      originalWidth,
                      originalHeight,
                        options.size,
                        options.scale,
                      RequestKeys.sizeFromRequest(options),
                    )
                    var widthPx = SizePacker.unpackWidth(dstSize)
                    var heightPx = SizePacker.unpackHeight(dstSize)

                    // Scaling is skipped when the header reports a non-positive size or the
                    // computed size already equals the original.
                    if (originalWidth > 0 && originalHeight > 0 && (originalWidth != widthPx || originalHeight != heightPx)) {
                      val scale =
                        SizeCalculator.calculateScale(
                          originalWidth,
                          originalHeight,
                          widthPx,
                          heightPx,
                          options.scale,
                          RequestKeys.sizeFromRequest(options),
                        )

                      isSampled = scale < 1
                      // Example: a 4000x3000 image with scale 0.25 is sampled and gets a 1000x750
                      // target; with a scale of 1 or more the target is set only in EXACT mode.
                      if (isSampled || options.precision == ScaleMode.EXACT) {
                        // Width and height are rounded separately, so the aspect ratio can shift
                        // by up to a pixel.
                        widthPx = (originalWidth * scale).roundToInt()
                        heightPx = (scale * originalHeight).roundToInt()
                        decoder.setTargetSize(widthPx, heightPx)
                      }
                    }
                    // Runs after any setTargetSize and still inside the header callback, where
                    // decoder settings take effect.
                    configure(decoder)
                  }
                },
            ),
          )
        DecodeResult(bitmap.wrap(), isSampled)
      }
    } finally {
      limiter.release()
    }
  }

  private fun configure(decoder: ImageDecoder) {
    decoder.setOnPartialImageListener(
      ImageDecoder.OnPartialImageListener { e: ImageDecoder.DecodeException ->
        // Return the partially decoded image instead of aborting.
        true
      },
    )
    decoder.allocator = when {
      // The hardware allocator is used only when the policy accepts the requested config;
      // otherwise pixels are in software memory.
      AllocatorPolicy.usesHardware(options.getConfig()) -> ImageDecoder.ALLOCATOR_HARDWARE
      else -> ImageDecoder.ALLOCATOR_SOFTWARE
    }
    decoder.memorySizePolicy = when {
      !options.prefersLowMemory() -> ImageDecoder.MEMORY_POLICY_DEFAULT
      else -> ImageDecoder.MEMORY_POLICY_LOW_RAM
    }
    // The decoder's default color space is kept unless the options give one.
    val colorSpace: ColorSpace? = options.getColorSpace()
    if (colorSpace != null) {
      decoder.setTargetColorSpace(colorSpace)
    }
    // Unpremultiplied output is requested exactly when the options ask for non-premultiplied
    // alpha.
    decoder.isUnpremultipliedRequired = !options.premultiplied()
  }

  /**
   * [ImageDecoder2.Factory]. If the [Options] have an unsupported [Bitmap.Config] this
   * factory will return `null`.
   */
  class Factory(
    private val limiter: ConcurrencyLimiter
  ) : ImageDecoder2.Factory {
    override fun create(
      result: SourceProvider,
      options: Options,
      decodeContext: DecodeContext,
    ): ImageDecoder2? {
      // Returning null means this factory declines the options.
      if (!supportsConfig(options)) return null
      // The source is always built as non-animated, and a null source also declines.
      val source = ImageSources.createSource(result.source, options, isAnimated = false) ?: return null
      // result.source is passed as the resource as well, so decode closes it.
      return BitmapImageDecoder(source,result.source, options,limiter)
    }

    @SuppressLint("InlinedApi")
    private fun supportsConfig(options: Options): Boolean {
      val config = options.getConfig()
      return config == Bitmap.Config.ARGB_8888 ||
              config == Bitmap.Config.HARDWARE
    }
  }
}
