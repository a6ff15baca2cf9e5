/*
 * Stand-in for the library type that GenericProviderImpl tags.
 */
package unnamed;

public class ProvidedType {
}
