/*
 * Offers one static entry that passes body through search, then buildMessageFlow.
 */
package unnamed

internal abstract class FlowBuilders {
  companion object {
    @JvmStatic
    fun buildFlow(body: (Any?, Any?, Any?) -> Any?): Invokable<Unit> {
      return buildMessageFlow(search(body))
    }
  }
}
