/*
 * Media kinds a list can be narrowed to; MediaFilters.getFilter turns each into a test.
 */
package unnamed;

public enum FilterMode {
    ALL, IMAGES, VIDEO, GIF
}
