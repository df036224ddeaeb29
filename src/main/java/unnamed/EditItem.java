/*
 * Navigation destination that carries one item id and is serializable with kotlinx.serialization;
 * equality, hashing and the text form depend on that id alone.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class EditItem implements Destination {
   public static final EditItemCompanion Companion = new EditItemCompanion();
   public final String itemId;

   public EditItem(String itemId) {
      this.itemId = itemId;
   }

   /**
    * Bit 0 of seenFields marks itemId as read; when it is clear, the missing field is reported
    * against the serializer's descriptor.
    */
   public EditItem(String itemId, int seenFields) {
      // The item id is required when deserializing.
      if (1 != (seenFields & 1)) {
         Plugins.throwMissingFields(seenFields, 1, EditItemSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.itemId = itemId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EditItem)) {
         return false;
      } else {
         return PrefKeys.areEqual(this.itemId, ((EditItem)other).itemId);
      }
   }

   @Override
   public final int hashCode() {
      return this.itemId.hashCode();
   }

   @Override
   public final String toString() {
      return StringConcat.concat("EditItem(itemId=", this.itemId, ")");
   }
}
