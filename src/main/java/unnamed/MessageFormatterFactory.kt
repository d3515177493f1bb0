/*
 * Returns a new FormatterLogger on every call, typed as Logger2.
 */
package unnamed

/**
 * 创建日志记录器，传入的格式化器未被使用
 *
 * @return 日志记录器
 */
fun createMessageFormatter(messageStringFormatter: MessageFormatter = DefaultFormatter): Logger2 {
    return FormatterLogger()
}
