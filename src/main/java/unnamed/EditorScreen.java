package unnamed;

/**
 * Marks the screens of the photo editor.
 */
public interface EditorScreen {
}
