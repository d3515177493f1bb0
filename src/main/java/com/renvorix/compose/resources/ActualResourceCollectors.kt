/*
 * Exposes name-keyed resource maps as extensions on Res. Each map is built by a lazy delegate on
 * first read and the same instance is returned afterward. Only the drawable map is filled; the
 * string, array, plural and font maps stay empty.
 */
package com.renvorix.compose.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/**
 * The default lazy is synchronized, so concurrent first reads run the collector once. The
 * collector is handed the mutable map to add its entries into before it is published.
 */
private val allDrawableResourcesLazy = lazy {
    val map = mutableMapOf<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(map)
    map
}

val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesLazy.value

private val allStringResourcesLazy = lazy {
    val map = mutableMapOf<String, StringResource>()
    map
}

val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesLazy.value

private val allStringArrayResourcesLazy = lazy {
    val map = mutableMapOf<String, Any>()
    map
}

val Res.allStringArrayResources: Map<String, Any>
    get() = allStringArrayResourcesLazy.value

private val allPluralStringResourcesLazy = lazy {
    val map = mutableMapOf<String, Any>()
    map
}

val Res.allPluralStringResources: Map<String, Any>
    get() = allPluralStringResourcesLazy.value

private val allFontResourcesLazy = lazy {
    val map = mutableMapOf<String, Any>()
    map
}

val Res.allFontResources: Map<String, Any>
    get() = allFontResourcesLazy.value
