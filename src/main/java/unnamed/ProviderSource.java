/*
 * Named source that is initialized explicitly and exposes its configuration and root.
 */
package unnamed;

public interface ProviderSource {
   String getName();

   void initialize();

   SourceConfig getConfig();

   SourceRoot getRoot();
}
