/*
 * Shared zero-length KSerializer array, safe to reuse because an empty array cannot change.
 */
package unnamed;

public abstract class EmptyArrays {
   public static final kotlinx.serialization.KSerializer[] EMPTY_ARRAY = new kotlinx.serialization.KSerializer[0];
}
