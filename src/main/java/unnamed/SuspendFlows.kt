package unnamed

/**
 * 将一个 suspend (ExecutionContext) -> Any? 函数包装为 PropertyAccessor2，调用时忽略参数列表。
 **/
fun fromSuspend(value: (suspend (ExecutionContext) -> Any?)): PropertyAccessor2 {
    // Only cx reaches value; the builder's second argument is dropped.
    return PropertyAccessor2.Accessor(FlowBuilders.buildFlow { cx, _ -> value(cx) })
}
