/*
 * Stand-in for the library's result callback that TargetResultRunnable calls.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object value);
}
