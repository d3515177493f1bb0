package unnamed

import com.renvorix.datastore.DataStoreHolder
import kotlinx.serialization.builtins.serializer

/**
 * All three items below share the one store named here.
 */
internal object AppPreferences : DataStoreHolder("app.preferences_pb") {

    val agreedUserAgreement by booleanItem(false)

    val rememberDeviceInfo by serializableItem(null, AppSettings(), AppSettings.serializer())

    // The value serializer is only passed on when its descriptor is of kind CLASS
    val deviceLockPin by mapItem(
        null,
        "",
        String.serializer().let { if (it.descriptor.kind.toString() == "CLASS") it else null }
    )
}
