/*
 * Stand-in for the library's creation action that ComponentFactory takes.
 */
package unnamed;

public interface ComponentCreationAction {
}
