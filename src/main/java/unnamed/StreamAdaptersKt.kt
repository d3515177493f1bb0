/*
 * Extension functions that wrap a Source or a Sink in its matching adapter class.
 */
package unnamed

fun Source.toSourceWrapper(): AsyncSource = SourceAdapter(this)

fun Sink.toSinkWrapper(): AsyncSink = SinkAdapter(this)
