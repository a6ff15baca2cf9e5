/*
 * Stand-in for the library's type tag that GenericProviderImpl implements.
 */
package unnamed;

public interface TypeTag<T> {
}
