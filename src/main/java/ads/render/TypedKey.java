/*
 * Identifies an object by its class plus an Identifier, for use as a value-based key.
 */
package ads.render;

import strings.UrlBuilder;

import java.util.Arrays;

public final class TypedKey {
  public final Class type;
  public final Identifier identifier;

  public TypedKey(Class type, Identifier identifier) {
    this.type = type;
    this.identifier = identifier;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof TypedKey)) return false;
    TypedKey other = (TypedKey) o;
    return other.type.equals(type) && other.identifier.equals(identifier);
  }

  @Override
  public final int hashCode() {
    // Hashes the same two fields that equals compares, so equal keys land in the same hash bucket.
    return Arrays.hashCode(new Object[] {type, identifier});
  }

  @Override
  public final String toString() {
    Identifier identifier = this.identifier;
    // String.valueOf prints a null identifier as "null".
    return UrlBuilder.concat(type.getSimpleName(), ", object identifier: ", String.valueOf(identifier));
  }
}
