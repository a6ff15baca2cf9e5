/*
 * Runnable that passes the stored payload's value to the stored callback's onResult; both are
 * fixed at construction.
 */
package unnamed;

public final class TargetResultRunnable implements Runnable {
    public final ResultCallback target;
    public final ResultPayload result;

    @Override
    public final void run() {
        this.target.onResult(this.result.value);
    }

    public TargetResultRunnable(ResultCallback target, ResultPayload result) {
        this.target = target;
        this.result = result;
    }
}
