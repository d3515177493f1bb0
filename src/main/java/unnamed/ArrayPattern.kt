/*
 * Checks at construction that any rest element comes last, and matches by walking its items in
 * order. Each item receives either the receiver or, when a fallback expression exists, that
 * fallback's result, against the same target, runtime and blame; flattenedItems joins the items'
 * own flattened lists.
 */
package unnamed

import kotlin.reflect.KClass

sealed interface ArrayPattern {
    val flattenedItems: List<ArrayPattern>
    suspend fun matchAsync(receiver: JsValue?, list: Context2?, runtime: Runtime?, expr: Subject?): Any?
    
    class ArrayPatternImpl @Throws(SyntaxError::class) constructor(
        val items: List<ArrayPattern>,
        val fallback: ExpressionFunction?,
        val targetType: KClass<*>?
    ) : ArrayPattern {
        // Built once during construction and before the init block runs, since Kotlin runs
        // initializers and init blocks in declaration order.
        override val flattenedItems: List<ArrayPattern> = ArrayList<ArrayPattern>().also { list ->
            for (item in items) {
                list += item.flattenedItems
            }
        }
        
        init {
            fun checkRestPosition() {
                if (items.isEmpty()) return
                for (item in items) {
                    if (item is RestPattern) {
                        // The first rest item found throws unless the list also ends with a rest
                        // item: [a, rest, b] fails, while [a, rest] passes.
                        if (items.last() is RestPattern) {
                            break
                        } else throw SyntaxError("Rest element must be last element")
                    }
                }
            }
            checkRestPosition()
        }
        
        override suspend fun matchAsync(receiver: JsValue?, target: Context2?, runtime: Runtime?, blame: Subject?): Any? {
            if (targetType == ExpressionFunction.PropertyAccess::class
                && receiver == null
                && blame == null
            ) {
                val errorType = runtime!!.accessRealm.errorConstructor()
                val args = argumentListOf(jsStringOf("cannot read properties of $receiver"))
                throw errorType.construct(args, runtime) as Throwable
            }
            for (item in items) {
                // The fallback is evaluated anew for each item, so it runs once per item rather
                // than once per match.
                val value = if (fallback != null) fallback.evaluate(null, receiver, runtime, blame) as JsValue? else receiver
                item.matchAsync(value, target, runtime, blame)
            }
            return Unit
        }
    }
}
