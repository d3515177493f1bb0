/*
 * Abstract base that joins AbstractNode with the PaintProvider interface and adds no members of
 * its own.
 */
package unnamed;

public abstract class AbstractNode2 extends AbstractNode implements PaintProvider {
}
