package unnamed

/**
 * Base of the objects whose external functions come from a native library: the library named
 * [libraryName] is loaded when such an object is first used, before any of its functions runs.
 */
open class NativeModule(libraryName: String) {
    init {
        System.loadLibrary(libraryName)
    }
}
