/*
 * Stand-in for the library's component root that ComponentFactory takes.
 */
package unnamed;

public interface ComponentRoot {
}
