/*
 * Unchecked exception with a fixed message, thrown when the PDF viewer is used before
 * initialization.
 */
package unnamed;

public final class PdfViewerNotInitializedException extends RuntimeException {
   public PdfViewerNotInitializedException() {
      super("Pdf Viewer not yet initialized!");
   }
}
