/*
 * Receives a download's start, progress counts, finished file, error and cancellation.
 */
package unnamed;

import java.io.File;

public interface FileDownloadListener {

    void onProgress(int downloaded, int total);

    void start();

    void onComplete(File file);

    void onError(Throwable t);

    void cancel();

}
