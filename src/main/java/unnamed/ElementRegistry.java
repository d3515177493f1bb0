/*
 * Looks up and registers TileImage values keyed by a string id.
 */
package unnamed;

public interface ElementRegistry {
   TileImage get(String id);

   TileImage register(String id, TileImage image, String name, ImageInfo info);
}
