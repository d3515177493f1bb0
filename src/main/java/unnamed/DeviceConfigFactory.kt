/*
 * Builds a DeviceConfig from the default locale and the system resources' configuration: language,
 * country, night theme and density bucket.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

fun currentConfig(): DeviceConfig {
    val locale = Locale.getDefault()
    val configuration = Resources.getSystem().configuration
    // The infix and binds tighter than ==, so only the masked night bits are compared; any value
    // other than UI_MODE_NIGHT_YES counts as not night.
    val isNight = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    val dpi = configuration.densityDpi

    return DeviceConfig(
        LanguageTag(locale.language),
        RegionQualifier(locale.country),
        ThemeMode.fromNight(isNight),
        DensityBucket.fromDpi(dpi)
    )
}
