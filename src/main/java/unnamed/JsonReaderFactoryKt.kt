package unnamed

/**
 * Creates a lexer for [reader]; the comment-aware one when the configuration of [json] allows comments.
 */
internal fun createReader(
    json: AbstractTextFormat,
    reader: CodePointSource,
    buffer: CharArray = CharBufferPool.take()
): BaseLexer {
    // The buffer goes to either lexer and by default comes from CharBufferPool.
    return if (!json.configuration.allowComments) BaseLexer(reader, buffer)
    else CommentAwareLexer(reader, buffer)
}
