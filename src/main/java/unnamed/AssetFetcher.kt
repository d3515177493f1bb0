/*
 * Opens an Android asset whose name is the URI path minus its first segment, buffers the stream
 * and returns it as an image source tagged with a MIME type taken from the file name and a disk
 * data source; the nested Factory builds a fetcher only for URIs that
 * ConfigurationUtils.isAssetUri accepts and returns null otherwise.
 */
package unnamed

/**
 * A [ImageFetcher] that uses Android's [AssetManager] to fetch local assets.
 */
class AssetFetcher(
    private val path: ResourceUri,
    private val context: Options,
) : ImageFetcher {

    override suspend fun load(): SourceProvider? {
        // Path segments [x, img, a.png] give the asset name img/a.png.
        val fileName = path.pathSegments().drop(1).joinToString("/")
        val src = StreamUtils.source( context.context.assets.open(fileName) )
            .let{
                StreamUtils.buffer(it)
            }

        return fileName
            .let {
                SourceProvider(
                    infoSource = ImageSources.source(src, context.fileSystem, AssetMetadata(it)),
                    mimeType = MimeTypeUtils.getExtensionFromUrl(it),
                    dataSource = DataSource.DISK,
                )
            }
    }


    class Factory : ImageFetcher.Factory<ResourceUri> {

        override fun createIfSupported(
            data: ResourceUri,
            options: Options,
            decodeContext: DecodeContext
        ): ImageFetcher? {
            if( !ConfigurationUtils.isAssetUri(data) ) {
                return null
            }

            return AssetFetcher(data,options)
        }

    }
}
