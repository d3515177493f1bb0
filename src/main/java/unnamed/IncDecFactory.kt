/*
 * Builds the step for increment or decrement of a plain variable or of a property access. An
 * update lambda reads the operand and applies inc or dec, and an assignment step writes the result
 * back. The prefix form returns that assignment itself. The postfix form wraps it and returns the
 * number read before the update. Any other operand fails through error.
 */
package unnamed

object IncDecFactory {

   fun createUpdate(variable: Step, isPrefix: Boolean, isIncrement: Boolean): Step {

      val operation: suspend (ExecutionContext, JsValue) -> Any? =
         if (isIncrement) ExecutionContext::inc else ExecutionContext::dec
      val update = Lambda { context ->
         val value = variable.execute(context)
         operation(context, value)
      }
      val assignment: Step

      if (variable is VariableExpression) {
         val name = variable.name
         val target = variable.toStep()
         assignment = AssignExpression(variableName = name, target = target, assignableValue = update, op = null)
      } else if (variable is SequentialCombiner && variable.first is VariableExpression) {
         assignment = PropertyAssignExpression(
            strategyLr = variable.first,
            varNameSourceLr = variable.second,
            assignableValue = update,
            op = null
         )

      } else {
         error(variable.toString() + " is not assignable")
      }


      if (isPrefix) return assignment
      else {
         // Postfix form: the result is the numeric value read before the update
         return Lambda { context ->
            val value = variable.execute(context)
            val currentValue = context.toNumber(value)
            assignment.execute(context)
            currentValue.toJs()
         }
      }

   }


}
