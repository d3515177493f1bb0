/*
 * Adds ImageSource2.loadAsset, which wraps a named app asset in AssetImageSource.
 */
package unnamed

import android.content.Context

fun ImageSource2.Companion.loadAsset(context: Context, assetFileName: String) =
    AssetImageSource(context, assetFileName)
