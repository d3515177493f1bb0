package unnamed

/**
 * @Desc: 数据流管道
 *
 */
class CallbackSet<T, F>(
    val target: Any?,

    val onSuccess: Function3<T, F, F, Unit>?,
    val onFailure: Function3<Throwable, F, F, Unit>?,
    val onCancel: Function3<String, F, F, Unit>? = null
) : StreamPipe
