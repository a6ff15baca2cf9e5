/*
 * Receives per-picture scan progress and the signal that the scan's result is ready.
 */
package unnamed;

public interface ScanProgressListener {
    /**
     * Called once for each picture the scan has read.
     */
    void updateProgress(String... path);

    void showResultFragment();
}
