/*
 * Extends ListenerBase with one callback that receives a LogSeverity value.
 */
package unnamed;

public interface Listener extends ListenerBase {

    void onTarget(LogSeverity logConfig);
}
