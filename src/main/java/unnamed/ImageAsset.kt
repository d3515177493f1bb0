/*
 * Describes a Lottie image asset deserialized from JSON with short keys, and decodes its pixels on
 * demand. loadBitmap turns the inline base64 payload of embedded or data-URI assets into bitmap.
 * resolvedWidth and resolvedHeight prefer the declared w and h over the bitmap's own size.
 */
package unnamed

import androidx.compose.ui.graphics.ImageBitmap
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("io.github.alexzhirkevich.compottie.internal.assets.ImageAsset")
internal class ImageAsset(
    override val id: String,
    @SerialName("p")
    override val fileName: String,
    @SerialName("u")
    override val path: String = "",
    @SerialName("nm")
    val name: String? = null,
    @SerialName("e")
    @Serializable(with = BooleanFlagSerializer::class)
    override val embedded: Boolean = false,
    private val w: Int? = null,
    private val h: Int? = null,
): AckPacket {

    @Transient
    var bitmap: ImageBitmap? = null
        private set

    /**
     * Built during construction while bitmap is still null, so it holds w and h, or 0 where they
     * are missing, and does not change when a bitmap loads later.
     */
    @Transient
    val layoutData: LottieImageSpec = LottieImageSpec(
        id,
        path,
        fileName,
        resolvedWidth,
        resolvedHeight,
    )

    override fun copy(): AckPacket {
        return ImageAsset(
            id = id,
            fileName = fileName,
            path = path,
            name = name,
            embedded = embedded,
            w = w,
            h = h,
        ).also {
            // With no bitmap loaded, return exits copy() with the bare copy; otherwise the copy
            // shares the same bitmap object.
            it.updateBitmap(bitmap ?: return it)
        }
    }

    val resolvedWidth: Int
        get() = w ?: bitmap?.width ?: 0

    val resolvedHeight: Int
        get() = h ?: bitmap?.height ?: 0

    @OptIn(ExperimentalEncodingApi::class)
    override suspend fun loadBitmap() {
        if(bitmap != null){
            return
        }
        // only embedded assets or data URIs carry the image inline
        val base64 = fileName.takeIf { embedded || it.isDataUri() } ?: return

        // substringAfter returns the whole string when "base64," is absent. A decode failure is
        // caught by runCatching and leaves bitmap null, so a later call tries again.
        val data = base64.substringAfter("base64,").trim()
        runCatching {
            updateBitmap(
                ImageBitmap.decodeScaled(
                    Base64.decode(data),
                    resolvedWidth,
                    resolvedHeight,
                )
            )
        }
    }

    fun updateBitmap(bitmap: ImageBitmap) {
        this.bitmap = bitmap
    }
}
