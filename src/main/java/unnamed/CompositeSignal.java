/*
 * Marker subtype of Signal that declares no members of its own.
 */
package unnamed;

public interface CompositeSignal extends Signal {
}
