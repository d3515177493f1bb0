package unnamed

/** Called with the share of a transfer done so far, from 0 to 1. */
typealias ProgressBlock = suspend (Float) -> Unit
