package unnamed

/**
 * Android Resource keyer that includes configuration information.
 */
class AndroidResourceKeyer : Keyer<ResourceUri> {

    override fun key(data: ResourceUri, options: Options): String? {
        // Ensure this is the right kind of URI.
        if (data.scheme != "android.resource") {
            // Null means no key is produced for this URI.
            return null
        }

        // Include configuration information in the key.
        val context = options.context
        val resources = context.resources
        val config = ConfigurationUtils.toKey(resources.configuration)
        // The same URI under a different resource configuration yields a different key.
        return "$data:$config"
    }
}
