/*
 * Display modes for the album list; only COMPACT exists, and Settings always returns it.
 */
package unnamed;

public enum ViewMode {
    COMPACT
}
