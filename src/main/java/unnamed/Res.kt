package unnamed

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.readResourceBytes

/**
 * The app's Compose resources (namespace cimmultiplatform.composeapp.generated.resources). The
 * accessors are extension properties on [string] and [drawable].
 */
object Res {
    object string

    interface drawable {
        companion object : drawable
    }

    /** Bytes of a file under the namespace folder, e.g. "files/active_device.json". */
    @OptIn(InternalResourceApi::class)
    suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/cimmultiplatform.composeapp.generated.resources/$path")
}

/**
 * [Res] under the names the screens use. AppResources is itself a [Res.drawable], so a drawable
 * accessor can also be read on AppResources directly.
 */
object AppResources : Res.drawable {
    typealias DrawableRes = Res.drawable
    typealias drawable = Res.drawable
    typealias string = Res.string
    typealias StringRes = Res.string
    typealias Strings = Res.string
    typealias StringResources = Res.string

    suspend fun readBytes(path: String): ByteArray = Res.readBytes(path)
}

object AppRes {
    typealias string = Res.string
    typealias Strings = Res.string
    typealias AppStrings = Res.string
    typealias voice = Res.string
    typealias DrawableRes = Res.drawable
}

/** The strings the real-name screens read as members (their callers import no accessor names). */
object AppStrings {
    val nameRequired: StringResource get() = Res.string.nameRequired
    val idCardRequired: StringResource get() = Res.string.idCardRequired
    val idCardInvalid: StringResource get() = Res.string.idCardInvalid
    val phoneRequired: StringResource get() = Res.string.phoneRequired
    val phoneInvalid: StringResource get() = Res.string.phoneInvalid
    val verifyCodeRequired: StringResource get() = Res.string.verifyCodeRequired
    val requestFailed: StringResource get() = Res.string.requestFailed
}

object ResourceIds {
    typealias StringAccessor = Res.string
}
