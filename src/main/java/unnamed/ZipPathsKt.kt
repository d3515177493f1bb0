/*
 * Opens the zip as a file system, with the receiver as its cache-directory file system.
 */
package unnamed

public fun FileSystem.zipFileSystemAt(zipPath: FileHandle): FileSystem = openZipFileSystem(zipPath = zipPath, cacheDirectoryFileSystem = this)
