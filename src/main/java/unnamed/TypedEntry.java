/*
 * Immutable pair of a ValueType and an untyped value.
 */
package unnamed;

public final class TypedEntry {
   public final ValueType type;
   public final Object value;

   public TypedEntry(ValueType type, Object obj) {
      this.type = type;
      this.value = obj;
   }
}
