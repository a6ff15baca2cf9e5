/*
 * Stand-in for the library's component that ComponentFactory builds.
 */
package unnamed;

public interface Component {
}
