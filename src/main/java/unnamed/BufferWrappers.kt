package unnamed

/**
 * Each call creates a new WrapperFactory around the same source.
 */
fun ImageSource2.wrap(): ImageSource2.Factory = ImageSource2.WrapperFactory(this)
