/*
 * Wraps a parent ScriptScope and forwards almost every binding operation, value conversion and the
 * coroutine context straight to it, keeping no state besides the parent reference. It departs from
 * pure forwarding in a few places: strict-mode unqualified deletes are rejected, the wrapped value
 * is the parent's with a flag set, and runWith hands blocks this wrapper. Reference binding
 * without a context must first succeed in removing the name, and the scope reports itself as
 * transparent.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public class DelegatingScope(public override val parent: ScriptScope) : ScriptScope, CoroutineContextOwner {
  public override suspend fun visitBinding(name: JsValue): Any? = parent.visitBinding(name)
  
  public override suspend fun copyBinding(name: JsValue, target: JsValue): Any? = parent.copyBinding(name, target)
  
  public override suspend fun moveBinding(name: JsValue, target: JsValue): Any? = parent.moveBinding(name, target)
  
  /**
   * In strict mode this throws before the parent is consulted, so only non-strict deletes ever
   * reach the parent.
   */
  public override suspend fun deleteUnqualified(name: JsValue, strict: Boolean): Any? {
    if (strict) {
      throw SyntaxError("Delete of an unqualified identifier in strict mode.")
    }
    return parent.deleteUnqualified(name, strict)
  }
  
  /**
   * Takes the parent's wrapped value and passes it through AttributeKeys.flagged with true, so
   * callers get a marked version rather than the parent's own value.
   */
  public override fun getWrappedValue(): JsValue = AttributeKeys.flagged(parent.getWrappedValue(), true)
  
  /**
   * The block receives this wrapper, not the parent, so the strict-delete and bindReference rules
   * here apply to the code it runs.
   */
  public override suspend fun runWith(block: suspend (ScriptScope) -> Any?): Any? = block(this)
  
  public override fun hasOwnBinding(): Boolean = parent.hasOwnBinding()
  
  public override fun withProperties(properties: Map<*, *>): ScriptRuntime = parent.withProperties(properties)
  
  public override suspend fun findOwner(name: JsValue): Any? = parent.findOwner(name)
  public override suspend fun lookupBinding(name: JsValue): Any? = parent.lookupBinding(name)
  public override suspend fun resolveTarget(name: JsValue, target: JsValue): Any? = parent.resolveTarget(name, target)
  public override suspend fun bindReference(
    name: JsValue,
    target: JsValue,
    context: Context2?,
  ) {
    // With no context, removeBinding (forwarded to the parent) runs first, and a false result
    // throws JsReferenceError before anything is bound. With a context, both the check and its
    // side effect are skipped.
    if (context == null && removeBinding(name) == false) {
      throw JsReferenceError("Unresolved reference ${name}")
    }
    parent.bindReference(name, target, context)
  }
  public override suspend fun declareBinding(
    name: JsValue,
  ): Any? = parent.declareBinding(name)
  public override suspend fun evaluateBinding(
    name: JsValue,
  ): Any? = parent.evaluateBinding(name)
  public override suspend fun invokeWithStrict(
    name: JsValue,
    block: Map<*, *>,
    strict: Boolean,
    isEval: Boolean,
    isGlobal: Boolean,
    body: suspend (ScriptScope) -> Any?,
  ): Any? = parent.invokeWithStrict(name, block, strict, isEval, isGlobal, body)
  /**
   * Exposes the parent's context, so coroutines started in this scope use whatever the parent
   * uses.
   */
  public override val coroutineContext: CoroutineContext
    get() = parent.coroutineContext
  public override suspend fun handleValue(value: Any?): Any? = parent.handleValue(value)
  override suspend fun awaitNever(name:JsValue): Nothing = parent.awaitNever(name)
  public override suspend fun replaceBinding(name: JsValue, target: JsValue): Any? = parent.replaceBinding(name,
      target)
  override suspend fun failWith(name: JsValue): Nothing = parent.failWith(name)
  public override suspend fun readBinding(name: JsValue): Any? = parent.readBinding(name)
  public override suspend fun exchangeBinding(name: JsValue, target: JsValue): Any? =
      parent.exchangeBinding(name, target)
  
  public override fun wrapValue(value: Any): JsValue = parent.wrapValue(value)
  override suspend fun mergeBinding(name:JsValue, target:JsValue):JsValue? = parent.mergeBinding(name,target    )
  override suspend fun removeBinding(name:JsValue):Boolean = parent.removeBinding(name  )
  override suspend fun listBindings(name:JsValue):Set<JsValue> = parent.listBindings(name)
  /**
   * The only member answered here rather than by the parent, and it is always true.
   */
  override fun isTransparent():Boolean = true
}
