/*
 * Builds a Component from a root, an int type, a cause and an action.
 */
package unnamed;

public interface ComponentFactory {
    public Component create(
            ComponentRoot root,
            int type,
            String cause,
            ComponentCreationAction action);
}
