package unnamed

/**
 * A [RequestDelegate] that holds the request's [job].
 */
@JvmInline
internal value class BaseRequestDelegate(private val job: CoroutineJob) : RequestDelegate
