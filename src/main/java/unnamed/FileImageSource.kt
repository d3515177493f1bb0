package unnamed

class FileImageSource(val path: FileHandle) : ImageSource2 {
    private val uri = "file://$path"
    override val key: String get() = uri

    override fun createImage(): Source2 = FileSystems.system().source(path)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so subclasses never compare equal; equality and
        // hashCode use only path.
        if (other?.javaClass != FileImageSource::class.java) return false
        other as FileImageSource
        return path == other.path
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun toString(): String = "FileImageSource('$path')"
}
