/*
 * Provides shared evaluation for properties that may be bound to a parsed expression. When the
 * player state is masked, each evaluate method fetches the expression's bound value and dispatches
 * on its kind. Another expression is asked for the same typed result, and an animated value or
 * holder supplies its default. Anything else is converted. Without a mask, a binding or a
 * successful conversion, the property's own default is returned. The four evaluate methods repeat
 * this flow for Any, Long, Float and packed Long results.
 */
package unnamed

abstract class ExpressionBase :
    Expression,
    ExpressionObserver {
    override var parent: ExpressionHost? = null

    override val cache = HashMap<Any, Any>()

    /**
     * A null text means no expression, so every evaluate method falls back to its default.
     */
    abstract val expressionText: String?

    abstract fun convertValue(value: Any): Any

    /**
     * The parsed expression backing this property, or null when [expressionText] is null.
     */
    val expression by lazy {
        // Parsed on first access with this instance passed in; later changes to expressionText are
        // not re-parsed.
        expressionText?.let { PropertyExpressions.create(it, this) }
    }

    override fun update(state: AnimationPlayerState) {
        expression?.update(state)
    }

    override fun evaluateValue(state: AnimationPlayerState): Any? {
        // An unmasked state skips the binding entirely.
        if (state.masked) {
            expression?.fetch(state)?.let { bindValue ->
                when {
                    bindValue is Expression -> {
                        // A binding that resolves to this same object would recurse without end,
                        // so it takes the default path instead.
                        if (this !== bindValue) return bindValue.evaluateValue(state)
                        else return bindValue.evaluateDefault(state)
                    }

                    bindValue is AnimatedValue -> return bindValue.evaluateDefault(state)
                    // A holder with a null value falls back to this property's default, not the
                    // holder's.
                    bindValue is ExpressionHolder<*> -> return bindValue.value?.evaluateDefault(state) ?: evaluateDefault(state)
                    else -> try {
                        // Any Throwable from conversion is swallowed, and control reaches the
                        // default return below.
                        return convertValue(bindValue)
                    } catch (e: Throwable) {
                    }
                }
            }
        }
        return evaluateDefault(state)
    }

    /**
     * Same dispatch as evaluateValue, but with Long results and convertLong.
     */
    override fun evaluateLong(state: AnimationPlayerState): Long {
        if (state.masked) {
            expression?.fetch(state)?.let { bindValue ->
                when {
                    bindValue is Expression -> {
                        if (this !== bindValue) return bindValue.evaluateLong(state)
                        else return bindValue.evaluateDefaultLong(state)
                    }

                    bindValue is AnimatedValue -> return bindValue.evaluateDefaultLong(state)
                    bindValue is ExpressionHolder<*> -> return bindValue.value?.evaluateDefaultLong(state) ?: evaluateDefaultLong(state)
                    else -> try {
                        return convertLong(bindValue)
                    } catch (e: Throwable) {
                    }
                }
            }
        }
        return evaluateDefaultLong(state)
    }

    /**
     * Same dispatch, with Float results and convertFloat.
     */
    override fun evaluateFloat(state: AnimationPlayerState): Float {
        if (state.masked) {
            expression?.fetch(state)?.let { bindValue ->
                when {
                    bindValue is Expression -> {
                        if (this !== bindValue) return bindValue.evaluateFloat(state)
                        else return bindValue.evaluateDefaultFloat(state)
                    }

                    bindValue is AnimatedValue -> return bindValue.evaluateDefaultFloat(state)
                    bindValue is ExpressionHolder<*> -> return bindValue.value?.evaluateDefaultFloat(state) ?: evaluateDefaultFloat(state)
                    else -> try {
                        return convertFloat(bindValue)
                    } catch (e: Throwable) {
                    }
                }
            }
        }
        return evaluateDefaultFloat(state)
    }

    /**
     * Same dispatch, with packed results and convertPacked.
     */
    override fun evaluatePacked(state: AnimationPlayerState): Long {
        if (state.masked) {
            expression?.fetch(state)?.let { bindValue ->
                when {
                    bindValue is Expression -> {
                        if (this !== bindValue) return bindValue.evaluatePacked(state)
                        else return bindValue.evaluateDefaultPacked(state)
                    }

                    bindValue is AnimatedValue -> return bindValue.evaluateDefaultPacked(state)
                    bindValue is ExpressionHolder<*> -> return bindValue.value?.evaluateDefaultPacked(state) ?: evaluateDefaultPacked(state)
                    else -> try {
                        return convertPacked(bindValue)
                    } catch (e: Throwable) {
                    }
                }
            }
        }
        return evaluateDefaultPacked(state)
    }

    /**
     * If convertValue returns a boxed Int such as 5, the cast throws; the evaluate methods catch
     * that and use the default.
     */
    open fun convertLong(e: Any): Long = convertValue(e) as Long

    open fun convertFloat(e: Any): Float = convertValue(e) as Float

    /**
     * Packed values use the Long representation, so the same cast applies.
     */
    open fun convertPacked(e: Any): Long = convertValue(e) as Long
}
