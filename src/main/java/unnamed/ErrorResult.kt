package unnamed

/**
 * The result of a request that failed.
 */
data class ErrorResult(

    private val image: BitmapSource?,

    /** The request that was executed. */
    private val request: ImageRequest,

    /** The cause of the failed request. */
    val throwable: Throwable,

    ) : ResultSource {

    /**
     * This may be null even though the request failed.
     */
    override fun getResponse() = image

    override fun getRequest() = request

 }
