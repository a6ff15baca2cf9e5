/*
 * A final implementation of TypeTag for ProvidedType that declares no members of its own.
 */
package unnamed;

public final class GenericProviderImpl implements TypeTag<ProvidedType> {
}
