/*
 * Marks a PipeBase variant with no members of its own.
 */
package unnamed;

public interface StreamPipe extends PipeBase {

}
