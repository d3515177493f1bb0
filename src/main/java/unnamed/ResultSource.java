/*
 * Result that pairs the originating request with the response it produced.
 */
package unnamed;

public interface ResultSource {
   BitmapSource getRequest();

   ImageRequest getResponse();
}
