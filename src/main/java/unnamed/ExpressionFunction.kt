/*
 * Reads a property by key or an element by index while an expression is evaluated. If the direct
 * value gives nothing, each falls back to the value of the subject. PropertyAccess throws a type
 * error when neither the value nor the subject gives a usable object.
 */
package unnamed

internal sealed interface ExpressionFunction {

    suspend fun evaluate(
        target: JsValue?,
        value: Any?,
        runtime: Runtime,
        subject: Subject?
    ): Any?

    object PropertyAccess : ExpressionFunction {

        override suspend fun evaluate(
            target: JsValue?,
            value: Any?,
            runtime: Runtime,
            subject: Subject?
        ): Any? {
            // A key lookup needs both a JsValue receiver and a non-null key; anything else goes on
            // to the subject fallback.
            if (value is JsValue && target != null) {
                return value[target, runtime]
            }
            if (subject != null) {
                // The subject is passed as null, so the recursion runs at most once; if the
                // subject's value isn't a JsValue either, the second call throws.
                return evaluate(target, subject[runtime], runtime, null)
            }
            throw runtime.errors().typeError.invoke(
                argumentsOf("can't get properties of $value".toJsValue()),
                runtime
            ) as Throwable
        }
    }

    class IndexAccess(
        val index: Int
    ) : ExpressionFunction {

        override suspend fun evaluate(
            target: JsValue?,
            value: Any?,
            runtime: Runtime,
            subject: Subject?
        ): Any? {

            var res = when {
                // getOrElse turns an index that is out of range or negative into Undefined instead
                // of throwing, for example index 3 on a two-element list.
                value is List<*> -> value.getOrElse(index) { Undefined }
                // A null value throws even when a subject is present.
                value == null -> throw runtime.errors().typeError.invoke(
                    argumentsOf("null is not iterable".toJsValue()),
                    runtime
                ) as Throwable
                else -> Undefined
            }
            // Undefined from an index past the end, from a non-list value, or from an element that
            // is itself Undefined all lead to the subject lookup.
            if (res == Undefined && subject != null) {

                val subjectValue = subject[runtime]

                if (subjectValue is List<*>) {
                    return subjectValue.getOrElse(index) { Undefined }
                } else {
                    return Undefined
                }
            }
            return res
        }
    }
}
