package unnamed

/**
 * 值超出有效范围。
 */
class RangeErrorException(o: Any?, cause: Throwable? = null)
    : ThrowableWrapper(o, cause, errorName = "RangeError")
