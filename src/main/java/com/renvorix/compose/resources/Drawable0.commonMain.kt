package com.renvorix.compose.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * The kit's drawables. Each is read from
 * composeResources/com.renvorix.compose.resources/drawable/<name>.xml (an Android vector drawable
 * in the app's assets) and built on first read.
 */
@OptIn(InternalResourceApi::class)
private fun drawable(name: String): DrawableResource = DrawableResource(
    "drawable:$name",
    setOf(ResourceItem(setOf(), "composeResources/com.renvorix.compose.resources/drawable/$name.xml", -1, -1))
)

private object CommonMainDrawable0 {
    val ic_round_add_24: DrawableResource by lazy { drawable("ic_round_add_24") }
    val ic_round_add_circle_24: DrawableResource by lazy { drawable("ic_round_add_circle_24") }
    val ic_round_back_22: DrawableResource by lazy { drawable("ic_round_back_22") }
    val ic_round_cancel_24: DrawableResource by lazy { drawable("ic_round_cancel_24") }
    val ic_round_remove_24: DrawableResource by lazy { drawable("ic_round_remove_24") }
    val ic_round_remove_circle_24: DrawableResource by lazy { drawable("ic_round_remove_circle_24") }
    val ic_round_search_22: DrawableResource by lazy { drawable("ic_round_search_22") }
    val ic_round_steps_active_20: DrawableResource by lazy { drawable("ic_round_steps_active_20") }
}

val Res.drawable.ic_round_add_24: DrawableResource get() = CommonMainDrawable0.ic_round_add_24

val Res.drawable.ic_round_add_circle_24: DrawableResource get() = CommonMainDrawable0.ic_round_add_circle_24

val Res.drawable.ic_round_back_22: DrawableResource get() = CommonMainDrawable0.ic_round_back_22

val Res.drawable.ic_round_cancel_24: DrawableResource get() = CommonMainDrawable0.ic_round_cancel_24

val Res.drawable.ic_round_remove_24: DrawableResource get() = CommonMainDrawable0.ic_round_remove_24

val Res.drawable.ic_round_remove_circle_24: DrawableResource get() = CommonMainDrawable0.ic_round_remove_circle_24

val Res.drawable.ic_round_search_22: DrawableResource get() = CommonMainDrawable0.ic_round_search_22

val Res.drawable.ic_round_steps_active_20: DrawableResource get() = CommonMainDrawable0.ic_round_steps_active_20

internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
    map["ic_round_add_24"] = CommonMainDrawable0.ic_round_add_24
    map["ic_round_add_circle_24"] = CommonMainDrawable0.ic_round_add_circle_24
    map["ic_round_back_22"] = CommonMainDrawable0.ic_round_back_22
    map["ic_round_cancel_24"] = CommonMainDrawable0.ic_round_cancel_24
    map["ic_round_remove_24"] = CommonMainDrawable0.ic_round_remove_24
    map["ic_round_remove_circle_24"] = CommonMainDrawable0.ic_round_remove_circle_24
    map["ic_round_search_22"] = CommonMainDrawable0.ic_round_search_22
    map["ic_round_steps_active_20"] = CommonMainDrawable0.ic_round_steps_active_20
}
