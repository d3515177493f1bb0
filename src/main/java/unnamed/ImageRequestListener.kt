/*
 * Gives Coil image request listeners empty default callbacks, so a subclass overrides only the
 * stages it cares about. Besides the four ImageRequest.Listener overrides, it declares open hooks
 * for mapping, fetching, decoding, placeholders, size and scale, and transitions. A Factory hands
 * out a listener per request, and the default factory returns the single shared NOOP object.
 */
package unnamed

import android.graphics.Bitmap
import coil3.decode.DecodeResult
import coil3.decode.Decoder
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.Options
import coil3.request.SuccessResult
import coil3.size.Scale
import coil3.size.Size
import coil3.transition.Transition

/**
 * An image request listener whose callbacks do nothing by default.
 */
abstract class ImageRequestListener : ImageRequest.Listener {

    open fun onMapStart(request: ImageRequest, data: Any) {}

    open fun onMapSuccess(request: ImageRequest, data: Any) {}

    open fun onMapError(request: ImageRequest, data: Any) {}

    open fun onMapped(request: ImageRequest, mappedData: String) {}

    override fun onStart(request: ImageRequest) {}

    open fun onFetchStart(request: ImageRequest, fetcher: Fetcher, options: Options) {}

    open fun onFetchSuccess(
        request: ImageRequest,
        fetcher: Fetcher,
        options: Options,
        result: FetchResult,
    ) {
    }

    open fun onDecodeStart(request: ImageRequest, decoder: Decoder, options: Options) {}

    open fun onDecodeSuccess(
        request: ImageRequest,
        decoder: Decoder,
        options: Options,
        result: DecodeResult,
    ) {
    }

    open fun onPlaceholderStart(request: ImageRequest, placeholder: Bitmap) {}

    open fun onPlaceholderEnd(request: ImageRequest, placeholder: Bitmap) {}

    open fun onSizeResolved(request: ImageRequest, size: Size) {}

    open fun onScaleResolved(request: ImageRequest, scale: Scale) {}

    open fun onTransitionStart(request: ImageRequest, transition: Transition) {}

    open fun onTransitionEnd(request: ImageRequest, transition: Transition) {}

    override fun onCancel(request: ImageRequest) {}

    override fun onError(request: ImageRequest, result: ErrorResult) {}

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {}

    /**
     * Because this is a fun interface, a Factory can be written as a lambda over the request, as
     * DEFAULT_FACTORY is.
     */
    fun interface Factory {

        /**
         * Create an [ImageRequestListener] for [request].
         *
         * @param request The request to create a listener for.
         */
        fun create(request: ImageRequest): ImageRequestListener

        companion object {
            @JvmField
            val DEFAULT_FACTORY: Factory = Factory { noOp(it) }

            /** Create a [ImageRequestListener] that performs no operations. */
            @JvmStatic
            fun noOp(request: ImageRequest): ImageRequestListener {
                // Every request gets the same NOOP instance, so the returned object is shared
                // across requests.
                return ImageRequestListener.NOOP
            }
        }
    }

    companion object {

        /**
         * A single empty subclass shared by all callers of noOp.
         */
        @JvmField
        val NOOP = object : ImageRequestListener() {}
    }
}
