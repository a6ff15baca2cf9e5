/*
 * Stand-in for the library's result that TargetResultRunnable hands on.
 */
package unnamed;

public class ResultPayload {
    public Object value;
}
