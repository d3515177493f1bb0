/*
 * Named binary operation that combines two values into one result.
 */
package unnamed;

public interface NamedOperator {
   String getName();

   Object combine(Object left, Object right);
}
