/*
 * Stateless ListenerHost.Listener singleton, distinct from EmptyListener by identity.
 */
package unnamed;

public final class IdleListener implements ListenerHost.Listener {
   public static final IdleListener INSTANCE = new IdleListener();
}
