/*
 * An abstract Processor implementation that declares no members itself.
 */
package unnamed;

public abstract class BaseProcessor implements Processor {

}
