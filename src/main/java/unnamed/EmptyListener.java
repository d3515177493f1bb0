/*
 * Stateless ListenerHost.Listener singleton that adds no behavior of its own.
 */
package unnamed;

public final class EmptyListener implements ListenerHost.Listener {
   public static final EmptyListener INSTANCE = new EmptyListener();
}
