package unnamed

import org.jetbrains.compose.resources.DrawableResource

/** The icon of a device settings cell: a compose drawable resource. */
typealias ImageRes = DrawableResource
