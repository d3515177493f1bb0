/*
 * Adds ImageSource2 companion factories that build a ResourceImageSource for a resource id, either
 * from a Context or straight from Resources.
 */
package unnamed

import android.content.Context
import android.content.res.Resources

fun ImageSource2.Companion.from(context: Context, resId: Int): ResourceImageSource {
    return ResourceImageSource(context, resId)
}

fun ImageSource2.Companion.fromResources(resources: Resources, resId: Int): ResourceImageSource {
    return ResourceImageSource(resources, resId)
}
