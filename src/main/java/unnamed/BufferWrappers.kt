/*
 * Adds an extension that wraps any ImageSource2 in ImageSource2.WrapperFactory.
 */
package unnamed

fun ImageSource2.wrap(): ImageSource2.ImageSourceFactory = ImageSource2.WrapperFactory(this)
