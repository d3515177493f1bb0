/*
 * Declares a value test, matches, and a Negation reported by isNegative.
 */
package unnamed;

public interface Converter {
    Negation isNegative();
    boolean matches(Object value);
}
