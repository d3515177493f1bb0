/*
 * Empty FileSystem2, chosen by createSystemFileSystem when java.nio.file.Files cannot be loaded.
 */
package unnamed

internal class FallbackFileSystem : FileSystem2
