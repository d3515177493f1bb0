package unnamed

fun awaitCondition(
        condition: SuspendingHandler,
        alternate: SuspendingHandler? = null,
        consequent: SuspendingHandler? = null,
        ret: Boolean = false
): SuspendingHandler = LambdaFactory.of {
    // Only one branch runs. A missing branch yields null before ret is checked.
    val result = if (evaluate(condition(this)))
        consequent?.invoke(this)
    else
        alternate?.invoke(this)
    // Without ret the branch result is replaced by NoResult
    if (ret) result else NoResult
}
