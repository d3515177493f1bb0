/*
 * Abstract SerializableBase subclass whose only member fixes the serialVersionUID used by Java
 * serialization.
 */
package unnamed;

public abstract class AbstractSerializableBase extends SerializableBase {
   private static final long serialVersionUID = -7041884104854048950L;
}
