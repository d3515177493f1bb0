package unnamed

fun writeText(path: String, content: String) {
    fileSystem.sink(path.toPath(), true).toSourceWrapper().use {
        it.writeString(content)
    }
}

fun writeBytes(path: String, data: ByteArray) {
    fileSystem.sink(path.toPath()).toSourceWrapper().use {
        it.write(data)
    }
}

fun readBytes(path: String): ByteArray {
    val file = path.toPath()
    // A missing file reads as an empty array, indistinguishable from an empty file.
    return if (!fileSystem.exists(file)) {
        byteArrayOf()
    } else {
        fileSystem.source(file).toSinkWrapper().use {
            it.readAll()
        }
    }
}

fun exists(path: String): Boolean {
    return fileSystem.exists(path.toPath())
}

fun delete(path: String) {
    fileSystem.delete(path.toPath())
}
