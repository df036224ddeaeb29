/*
 * A final-field wrapper that exposes one value through ValueSource and compares by that value. Two
 * holders are equal when areEqual holds for their values. hashCode is 0 for null and the value's
 * own hash otherwise, which keeps it consistent with equals.
 */
package unnamed;

public final class ValueHolder implements ValueSource {
   public final Object value;

   public ValueHolder(Object value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      label22: {
         // Null and any object that isn't a ValueHolder are unequal.
         if (other instanceof ValueHolder) {
            Object otherValue = ((ValueHolder) other).value;
            if (Objects2.areEqual(this.value, otherValue)) {
               break label22;
            }
         }

         same = false;
         return same;
      }

      same = true;
      return same;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      Object current = this.value;
      int hash = 0;
      if (current != null) {
         hash = current.hashCode();
      }

      return hash;
   }

   @Override
   public final String toString() {
      // For example, a holder of 5 prints as Value(value=5), and a null value prints as
      // Value(value=null).
      StringBuilder builder = new StringBuilder("Value(value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
