/*
 * Base exception for configuration errors; the message may be null.
 */
package unnamed

open class ConfigException(msg: String? = null) : Exception(msg);
