/*
 * Looks up a SuspendingChannel by an arbitrary key object.
 */
package unnamed;

public interface DataSourceMap {
    SuspendingChannel get(Object key);
}
