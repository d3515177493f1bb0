/*
 * An empty StateMarker implementation with no fields or methods of its own.
 */
package unnamed;

public final class DefaultStateHolder implements StateMarker {

}
